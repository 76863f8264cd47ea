/*
 * Reward dialog variant that gives BaseRewardDialog the extra-time layout and title, and takes no
 * action of its own when the reward is accepted.
 */
package app.dialog;

import android.content.Context;

import com.veltario.timestable.R;

public final class ExtraTimeDialog extends BaseRewardDialog {
    public ExtraTimeDialog(Context context) {
        super(context);
    }

    @Override // app.dialog.BaseRewardDialog
    public final int getLayoutRes() {
        return R.layout.dialog_extra_time;
    }

    @Override // app.dialog.BaseRewardDialog
    public final int getTitleRes() {
        return R.string.admob_rewarded_extra_time;
    }

    /**
     * Left empty: accepting this dialog triggers nothing in this class.
     */
    @Override // app.dialog.BaseRewardDialog
    public final void onAccepted() {
    }
}
