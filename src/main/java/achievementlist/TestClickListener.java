/*
 * Switches the achievements screen to its test list by calling ExerciseClickListener.showTab with
 * the test list and tab first, which hides the exercise list and draws its tab as unpicked.
 */
package achievementlist;

import android.view.View;

import com.veltario.timestable.achievements.AchievementsActivity;

/**
 * Shows the test trophies and marks their tab.
 */
public class TestClickListener implements View.OnClickListener {
    public final AchievementsActivity activity;

    public TestClickListener(AchievementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExerciseClickListener.showTab(activity, activity.rvTest, activity.buttonTest, activity.rvExercise, activity.buttonExercises);
    }
}
