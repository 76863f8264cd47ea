/*
 * Builds the settings dialog in its constructor. It inflates dialog_options, wires the close
 * button to CancelClickListener, sets the settings title and binds the sound switch to a
 * SharedPreferences flag. Each toggle is written at once with apply, so no save step is needed
 * when the dialog closes.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.veltario.timestable.R;

import app.dialog.CancelClickListener;
import timestable.ui.SoundPlayer;

/**
 * Settings: the sound switch, kept as "sound" in the "settings" preferences that SoundPlayer reads.
 */
public class OptionsDialog extends Dialog {
    public final SharedPreferences settings;
    public final Switch soundSwitch;

    public OptionsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_options);
        setCanceledOnTouchOutside(true);
        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        ImageButton closeButton = findViewById(R.id.button_go_back);
        closeButton.setImageResource(R.drawable.ic_close);
        closeButton.setOnClickListener(new CancelClickListener(this));
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.settings);
        soundSwitch = findViewById(R.id.switch_sound);
        // Sound counts as on when the key has never been written.
        soundSwitch.setChecked(settings.getBoolean("sound", true));
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                settings.edit().putBoolean("sound", checked).apply();
            }
        });
        // The swipe sound plays when the dialog is built, before show is called.
        SoundPlayer.getInstance(context).playSwipeSound();
    }
}
