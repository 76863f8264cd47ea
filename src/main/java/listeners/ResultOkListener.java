/*
 * Sends the OK tap through onBackPressed, so it leaves the screen by the same path as the back
 * key, including any override.
 */
package listeners;

import android.view.View;

import com.veltario.timestable.result.ResultActivity;

/**
 * Leaves the summary the way back does.
 */
public class ResultOkListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultOkListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
