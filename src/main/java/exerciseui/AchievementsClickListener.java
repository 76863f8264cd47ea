/*
 * Opens the achievements screen from exercise selection through the activity's startActivityWithAd
 * rather than startActivity, leaving it to that method whether an ad comes first.
 */
package exerciseui;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.achievements.AchievementsActivity;
import com.veltario.timestable.exercise.SelectExerciseActivity;

public class AchievementsClickListener implements View.OnClickListener {
    public final SelectExerciseActivity activity;

    public AchievementsClickListener(SelectExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityWithAd(new Intent(activity, AchievementsActivity.class));
    }
}
