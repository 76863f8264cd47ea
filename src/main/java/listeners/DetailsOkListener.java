/*
 * Sends the OK tap through onBackPressed, so it takes the same path as the system back key,
 * including any override in the activity.
 */
package listeners;

import android.view.View;

import com.veltario.timestable.result.DetailsActivity;

/**
 * Returns to the summary.
 */
public class DetailsOkListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public DetailsOkListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
