/*
 * Click listener that builds a new GeneralDialog on the main activity and shows it, so each click
 * opens a fresh dialog.
 */
package app.callbacks;

import android.view.View;

import com.veltario.timestable.MainActivity;

import dialogs.GeneralDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        (new GeneralDialog(activity)).show();
    }

    public DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
