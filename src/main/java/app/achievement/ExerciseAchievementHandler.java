/*
 * Awards exercise trophies. checkAchievements reads completion counts and in-a-row streaks for
 * three levels from shared preferences and loads the saved achieved flags into
 * ExerciseAchievementStore. It opens at most one entry through achieveExercise and writes the
 * whole list back to the store's file. When an entry opens, it shows a TrophyDialog with that
 * entry's reward resource and the intent from setIntent; otherwise it passes that intent to the
 * activity's openAppOpenAd. Call setIntent before checkAchievements, and the activity must be a
 * QuizActivity for the path where nothing opens.
 */
package app.achievement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizActivity;

import app.dialog.TrophyDialog;
import app.store.ExerciseAchievementStore;
import timestable.ui.AnalyticsLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Achievement manager
 */
public final class ExerciseAchievementHandler implements AchievementHandler, Serializable {

    /**
     * Intent handed on to the dialog or to openAppOpenAd; it stays null until setIntent is called.
     */
    public Intent intent;
    public Context context;
    public QuizCallback activity;

    public ExerciseAchievementHandler(Context context, QuizCallback activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Sets the achieved flag on entry i of the shared static list and returns its reward resource
     * id. Index 0 is never logged to analytics; any other index i logs "achievement_exercise_"
     * plus i.
     */
    public final int achieveExercise(int i) {
        ExerciseAchievementStore.achievements.get(i).achieved = true;
        if (i > 0) {
            AnalyticsLogger.getInstance(context).logEvent("achievement_exercise_" + i);
        }
        return ExerciseAchievementStore.achievements.get(i).rewardRes;
    }

    @Override
    public final void checkAchievements() {
        int idReward;
        // Each counter defaults to 0 when its key is missing, so a fresh install matches no
        // branch.
        SharedPreferences sharedPreferences = context.getSharedPreferences("achievementExercise", Context.MODE_PRIVATE);
        int completedBasic = sharedPreferences.getInt("basicCompleted", 0);
        int basicInRow = sharedPreferences.getInt("basicInRow", 0);
        int completedMedium = sharedPreferences.getInt("mediumCompleted", 0);
        int mediumInRow = sharedPreferences.getInt("mediumInRow", 0);
        int completedAdvanced = sharedPreferences.getInt("advancedCompleted", 0);
        int advancedInRow = sharedPreferences.getInt("advancedInRow", 0);
        boolean isNewOpen = true;
        // Loading comes first, so the achieved flags tested below reflect the saved file rather
        // than a stale in-memory list.
        ExerciseAchievementStore.load(context);
        // The store needs at least 12 entries. At most one achievement opens per call, the first
        // matching branch in this order. Counts must equal the value exactly: a basic count read
        // as 4 no longer opens index 0 here. A streak opens at its value or above, so one passed on
        // the call that opened a count trophy opens on a later call.
        if (!ExerciseAchievementStore.achievements.get(0).achieved && completedBasic == 3) {
            idReward = achieveExercise(0);
        } else if (!ExerciseAchievementStore.achievements.get(1).achieved && completedBasic == 10) {
            idReward = achieveExercise(1);
        } else if (!ExerciseAchievementStore.achievements.get(2).achieved && basicInRow >= 5) {
            // Example: with basicInRow at 12 and neither streak trophy achieved, this call opens
            // index 2 only; index 3 opens on the next call, since 12 is still at least 10.
            idReward = achieveExercise(2);
        } else if (!ExerciseAchievementStore.achievements.get(3).achieved && basicInRow >= 10) {
            idReward = achieveExercise(3);
        } else if (!ExerciseAchievementStore.achievements.get(4).achieved && completedMedium == 3) {
            idReward = achieveExercise(4);
        } else if (!ExerciseAchievementStore.achievements.get(5).achieved && completedMedium == 10) {
            idReward = achieveExercise(5);
        } else if (!ExerciseAchievementStore.achievements.get(6).achieved && mediumInRow >= 5) {
            idReward = achieveExercise(6);
        } else if (!ExerciseAchievementStore.achievements.get(7).achieved && mediumInRow >= 10) {
            idReward = achieveExercise(7);
        } else if (!ExerciseAchievementStore.achievements.get(8).achieved && completedAdvanced == 3) {
            idReward = achieveExercise(8);
        } else if (!ExerciseAchievementStore.achievements.get(9).achieved && completedAdvanced == 10) {
            idReward = achieveExercise(9);
        } else if (!ExerciseAchievementStore.achievements.get(10).achieved && advancedInRow >= 5) {
            idReward = achieveExercise(10);
        } else if (!ExerciseAchievementStore.achievements.get(11).achieved && advancedInRow >= 10) {
            idReward = achieveExercise(11);
        } else {
            // This resource id is not shown, because isNewOpen becomes false.
            idReward = R.drawable.ic_certificate_01;
            isNewOpen = false;
        }

        // The list is written back even when nothing opened. An IOException is only printed, and
        // the dialog or ad step below still runs.
        try {
            FileOutputStream fos = context.openFileOutput(ExerciseAchievementStore.FILE_NAME, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(ExerciseAchievementStore.achievements);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isNewOpen) {
            new TrophyDialog(context, activity, intent, idReward).show();
        } else {
            ((QuizActivity) activity).openAppOpenAd(intent);
        }
    }
}
