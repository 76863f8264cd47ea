/*
 * Click listener for TrophyDialog's OK button; cancelling the dialog makes TrophyDialog.cancel()
 * go on to start the stored intent.
 */
package app.dialog;

import android.view.View;

public final class TrophyOkListener implements View.OnClickListener {
    public final TrophyDialog dialog;

    public TrophyOkListener(TrophyDialog trophyDialog) {
        this.dialog = trophyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
