/*
 * Builds and shows a new MoreAppsDialog over the home screen on each tap, so no dialog state
 * carries over between taps.
 */
package activitylisteners;

import android.view.View;

import com.veltario.timestable.MainActivity;

import app.dialog.MoreAppsDialog;

/**
 * Opens the list of the maker's other apps.
 */
public class OpenMoreAppsListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenMoreAppsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new MoreAppsDialog(activity).show();
    }
}
