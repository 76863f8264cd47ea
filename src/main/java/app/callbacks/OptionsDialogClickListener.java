/*
 * Click listener that creates and shows a new OptionsDialog on the main activity each time its
 * view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.veltario.timestable.MainActivity;

public final class OptionsDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        new dialogs.OptionsDialog(activity).show();
    }

    public OptionsDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
