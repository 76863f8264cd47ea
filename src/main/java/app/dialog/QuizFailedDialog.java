/*
 * Builds a modal dialog from dialog_quiz_failed, titled with the exit string. It wires the close
 * icon to BackClickListener and the OK button to OkClickListener, which both cancel the dialog and
 * press back on the host activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veltario.timestable.R;

import timestable.ui.SoundPlayer;

public final class QuizFailedDialog extends Dialog {
    public Activity activity;
    public Button okButton;

    public QuizFailedDialog(Context context) {
        super(context);
        // The context is cast to Activity, so a non-Activity Context throws ClassCastException
        // here.
        this.activity = (Activity) context;
        setContentView(R.layout.dialog_quiz_failed);
        // Neither the back key nor outside taps dismiss it, so the user closes it through its two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.okButton = findViewById(R.id.button_ok);
        String title = context.getResources().getString(R.string.exit);
        ImageButton button = findViewById(R.id.button_go_back);
        button.setImageResource(R.drawable.ic_close);
        button.setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.activity_title)).setText(title);
        this.okButton.setOnClickListener(new OkClickListener(this));
        SoundPlayer.getInstance(context).playSwipeSound();
    }
}
