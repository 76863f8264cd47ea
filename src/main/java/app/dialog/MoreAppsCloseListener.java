/*
 * Click listener for MoreAppsDialog's close button; a click cancels that dialog, just as touching
 * outside it does.
 */
package app.dialog;

import android.view.View;

public final class MoreAppsCloseListener implements View.OnClickListener {
    public final MoreAppsDialog dialog;

    public MoreAppsCloseListener(MoreAppsDialog moreAppsDialog) {
        this.dialog = moreAppsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
