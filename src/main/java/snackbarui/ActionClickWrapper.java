/*
 * Runs the wrapped listener with the tapped view and then dismisses the snackbar; if the listener
 * throws, the dismiss call is not reached.
 */
package snackbarui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Runs the snackbar's action, then closes the snackbar.
 */
public class ActionClickWrapper implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public ActionClickWrapper(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        snackbar.dismiss();
    }
}
