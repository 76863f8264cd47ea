package app.callbacks;

import android.view.View;

import com.veltario.timestable.MainActivity;

import java.util.Objects;

public final class OptionsDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        int DEFAULT_CODE = MainActivity.DEFAULT_CODE;
        // A null activity throws NullPointerException here, before any dialog is created.
        Objects.requireNonNull(activity);
        (new dialogs.OptionsDialog(activity.self)).show();
    }

    public OptionsDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
