/*
 * Builds and shows a new PurchaseDialog over the home screen on each tap, so every opening starts
 * from a fresh dialog.
 */
package activitylisteners;

import android.view.View;

import com.veltario.timestable.MainActivity;

import app.dialog.PurchaseDialog;

/**
 * Opens the shop.
 */
public class OpenPurchaseListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new PurchaseDialog(activity).show();
    }
}
