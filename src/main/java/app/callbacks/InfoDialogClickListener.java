/*
 * Click listener that creates and shows a new InfoDialog on the main activity each time its view
 * is clicked.
 */
package app.callbacks;

import android.view.View;

import com.veltario.timestable.MainActivity;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        (new dialogs.InfoDialog(activity)).show();
    }

    public InfoDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
