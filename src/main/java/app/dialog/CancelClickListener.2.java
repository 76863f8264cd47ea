package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final BaseRewardDialog dialog;

    public CancelClickListener(BaseRewardDialog baseRewardDialog) {
        this.dialog = baseRewardDialog;
    }

    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
