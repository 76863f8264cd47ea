/*
 * Awards test trophies. checkAchievements reads finished-test counts for three levels from shared
 * preferences and loads the saved flags into TestAchievementStore. It opens at most one of twelve
 * entries through achieveTest and writes the list back to the store's file. An opened entry shows
 * a TrophyDialog with its reward and the intent from setIntent; otherwise the intent goes to the
 * activity's openAppOpenAd, which requires a QuizActivity.
 */
package app.achievement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizActivity;

import app.dialog.TrophyDialog;
import app.store.TestAchievementStore;
import timestable.ui.AnalyticsLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Achievement manager
 */
public final class TestAchievementHandler implements AchievementHandler, Serializable {
    public Intent intent;
    public Context context;
    public QuizCallback activity;

    public TestAchievementHandler(Context context, QuizCallback activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Marks entry i achieved in the shared static list, logs "achievement_test_" plus i for every
     * index including 0, and returns the reward resource id.
     */
    public final int achieveTest(int i) {
        TestAchievementStore.achievements.get(i).achieved = true;
        AnalyticsLogger.getInstance(context).logEvent("achievement_test_" + i);
        return TestAchievementStore.achievements.get(i).rewardRes;
    }

    @Override
    public final void checkAchievements() {
        int idReward;
        // Uses the same preferences file as the exercise handler but reads its own keys; a missing
        // key counts as 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences("achievementExercise", Context.MODE_PRIVATE);
        int completedBasic = sharedPreferences.getInt("basicTestCompleted", 0);
        int completedMedium = sharedPreferences.getInt("mediumTestCompleted", 0);
        int completedAdvanced = sharedPreferences.getInt("advancedTestCompleted", 0);
        Log.d("TestTrophyOpener", "completedBasic: " + completedBasic);
        boolean isNewOpen = true;
        TestAchievementStore.load(context);
        Log.d("TestTrophyOpener", "!AchievementsTest.trophyList.get(0).isAchieved(): " + !TestAchievementStore.achievements.get(0).achieved);
        Log.d("TestTrophyOpener", "isNewOpen: false");
        // Every test trophy needs an exact count of 3, 10, 20 or 30. Example: completedBasic is 10
        // while index 0 is unachieved, so index 0 fails (10 is not 3) and index 1 opens instead.
        if (!TestAchievementStore.achievements.get(0).achieved && completedBasic == 3) {
            idReward = achieveTest(0);
        } else if (!TestAchievementStore.achievements.get(1).achieved && completedBasic == 10) {
            idReward = achieveTest(1);
        } else if (!TestAchievementStore.achievements.get(2).achieved && completedBasic == 20) {
            idReward = achieveTest(2);
        } else if (!TestAchievementStore.achievements.get(3).achieved && completedBasic == 30) {
            idReward = achieveTest(3);
        } else if (!TestAchievementStore.achievements.get(4).achieved && completedMedium == 3) {
            idReward = achieveTest(4);
        } else if (!TestAchievementStore.achievements.get(5).achieved && completedMedium == 10) {
            idReward = achieveTest(5);
        } else if (!TestAchievementStore.achievements.get(6).achieved && completedMedium == 20) {
            idReward = achieveTest(6);
        } else if (!TestAchievementStore.achievements.get(7).achieved && completedMedium == 30) {
            idReward = achieveTest(7);
        } else if (!TestAchievementStore.achievements.get(8).achieved && completedAdvanced == 3) {
            idReward = achieveTest(8);
        } else if (!TestAchievementStore.achievements.get(9).achieved && completedAdvanced == 10) {
            idReward = achieveTest(9);
        } else if (!TestAchievementStore.achievements.get(10).achieved && completedAdvanced == 20) {
            idReward = achieveTest(10);
        } else if (!TestAchievementStore.achievements.get(11).achieved && completedAdvanced == 30) {
            idReward = achieveTest(11);
        } else {
            // Not displayed, because isNewOpen turns false.
            idReward = R.drawable.ic_certificate_01;
            isNewOpen = false;
        }
        // The list is saved even when nothing opened; a write failure is only printed.
        try {
            FileOutputStream fos = context.openFileOutput(TestAchievementStore.FILE_NAME, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(TestAchievementStore.achievements);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("TestTrophyOpener", "isNewOpen: " + isNewOpen);
        if (isNewOpen) {
            new TrophyDialog(context, activity, intent, idReward).show();
        } else {
            ((QuizActivity)activity).openAppOpenAd(intent);
        }
    }
}
