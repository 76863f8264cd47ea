package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.learn.SelectLearnActivity;

/**
 * Opens SelectLearnActivity, using activity as the intent context and starting it through the
 * activity.
 */
public final class SelectLearnClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SelectLearnActivity.class);
        activity.startActivity(intent);
    }

    public SelectLearnClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
