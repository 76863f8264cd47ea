package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.dailychallenge.DailyChallengeActivity;

/**
 * Opens DailyChallengeActivity, using activity as the intent context and starting it through
 * the activity.
 */
public final class DailyChallengeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, DailyChallengeActivity.class);
        activity.startActivity(intent);
    }

    public DailyChallengeClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
