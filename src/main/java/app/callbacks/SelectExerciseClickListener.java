package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.exercise.SelectExerciseActivity;

/**
 * Opens SelectExerciseActivity, using activity as the intent context and starting it through
 * the activity.
 */
public final class SelectExerciseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SelectExerciseActivity.class);
        activity.startActivity(intent);
    }

    public SelectExerciseClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
