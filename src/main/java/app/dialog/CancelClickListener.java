/*
 * Click listener that cancels the dialog it holds; a PurchaseDialog is accepted by its own
 * constructor and stored as a plain Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(PurchaseDialog purchaseDialog) {
        this.dialog = purchaseDialog;
    }

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Uses cancel(), so any cancel handling the dialog defines runs too.
        this.dialog.cancel();
    }
}
