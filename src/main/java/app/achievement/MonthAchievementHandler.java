/*
 * Awards monthly challenge trophies for the one DailyChallengeStore group chosen by listNumber.
 * checkAchievements reloads the store and compares a finished count against the group's
 * thresholds. It opens the first reachable entry that is not yet achieved, then logs and saves it.
 * It then shows a TrophyDialog; if nothing opened, it calls the activity's openAppOpenAd with the
 * intent from setIntent.
 */
package app.achievement;

import android.content.Context;
import android.content.Intent;

import com.veltario.timestable.quiz.QuizActivity;

import app.dialog.TrophyDialog;
import dailydata.AchievementGroup;
import dailydata.DailyChallengeStore;
import timestable.ui.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Achievement manager
 */
public final class MonthAchievementHandler implements AchievementHandler, Serializable {

    public Intent handlerIntent;
    public Context context;
    public QuizCallback activity;
    public int listNumber = 0; // Index of the group in the store's list

    public MonthAchievementHandler(Context context, QuizCallback activity, int listNumber) {
        this.context = context;
        this.activity = activity;
        this.listNumber = listNumber;
    }

    @Override
    public final void setIntent(Intent intent) {
        this.handlerIntent = intent;
    }

    @Override
    public final void checkAchievements() {
        DailyChallengeStore.load(context);
        AchievementGroup achievementGroup = DailyChallengeStore.groups.get(listNumber);
        // One is added to the group's completed count. Example: getCompleted returns 4, so
        // finishedQuizzes is 5, which reaches a threshold of 5.
        int finishedQuizzes = achievementGroup.getCompleted() + 1;
        // Achievements and thresholds are matched by index, and the loop stops at the shorter of
        // the two lists.
        ArrayList<Achievement> listOfAchievements = achievementGroup.achievements;
        List<Integer> thresholds = achievementGroup.thresholds;

        boolean isNewOpen = false;
        int idReward = 0;

        // Opens the first not yet achieved entry whose threshold is reached;
        // the first entry is checked before the bounds
        int i = 0;
        do {
            if (!listOfAchievements.get(i).achieved && finishedQuizzes >= thresholds.get(i))
            {

                // Example event name: group id "m1" and index 2 give "achievement_month_m1_#2".
                AnalyticsLogger.getInstance(context).logEvent("achievement_month_" + achievementGroup.id + "_#" + i);

                // This is the same object as listOfAchievements, so the flag set here is the one
                // that gets saved.
                DailyChallengeStore.groups.get(listNumber).achievements.get(i).achieved = true;
                isNewOpen = true;
                idReward = listOfAchievements.get(i).rewardRes;
                // Saving happens only when an entry opens, and the break limits each call to one
                // trophy.
                DailyChallengeStore.save(context);
                break;
            }
            i++;
        } while (i < Math.min(listOfAchievements.size(),
                thresholds.size()));

        if (isNewOpen) {
            new TrophyDialog(context, activity, handlerIntent, idReward).show();
        } else {
            ((QuizActivity) activity).openAppOpenAd(handlerIntent);
        }


    }
}
