/*
 * Reacts to a tap on the reward dialog's confirm button by tinting it with the pressed green
 * color, then calling the dialog listener's onConfirm, so the tint is set before the callback
 * runs.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.view.View;

import com.veltario.timestable.R;

public final class TintClickListener implements View.OnClickListener {
    public final BaseRewardDialog dialog;

    public final void onClick(View view) {
        this.dialog.confirmButton.setBackgroundTintList(ColorStateList.valueOf(this.dialog.context.getResources().getColor(R.color.button_color_green_pressed)));
        this.dialog.listener.onConfirm();
    }

    public TintClickListener(BaseRewardDialog baseRewardDialog) {
        this.dialog = baseRewardDialog;
    }
}
