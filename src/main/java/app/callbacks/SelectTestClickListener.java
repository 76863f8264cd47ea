package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.test.SelectTestActivity;

/**
 * Opens SelectTestActivity, using activity as the intent context and starting it through the
 * activity.
 */
public final class SelectTestClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SelectTestActivity.class);
        activity.startActivity(intent);
    }

    public SelectTestClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
