/*
 * Shows a trophy image with an OK button and plays a popup sound each time it is shown. Cancelling
 * it, whether by OK, back or a touch outside, then starts the stored intent through
 * QuizActivity.startActivityWithAd. The listener passed in must therefore be a QuizActivity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizActivity;

import app.achievement.QuizCallback;
import timestable.ui.SoundPlayer;

public final class TrophyDialog extends Dialog {
    public Context context;
    public Intent intent;
    /**
     * Declared as QuizCallback but cast to QuizActivity in cancel(); any other implementation
     * throws a ClassCastException there.
     */
    public QuizCallback listener;
    public Button okButton;
    public ImageView trophyView;

    public TrophyDialog(Context context, QuizCallback quizCallback, Intent intent, int trophyRes) {
        super(context);
        this.context = context;
        this.listener = quizCallback;
        this.intent = intent;
        setContentView(R.layout.dialog_congrats_trophy);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.trophyView = findViewById(R.id.trophy);
        this.okButton = findViewById(R.id.button_ok);
        // trophyRes is a drawable resource id, resolved against the application theme.
        this.trophyView.setImageDrawable(this.context.getResources().getDrawable(trophyRes, this.context.getApplicationContext().getTheme()));
        this.okButton.setOnClickListener(new TrophyOkListener(this));
    }

    @Override // android.app.Dialog, android.content.DialogInterface
    public final void cancel() {
        // The dialog is cancelled first, then the next activity is started.
        super.cancel();
        ((QuizActivity) this.listener).startActivityWithAd(this.intent);
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
        SoundPlayer soundPlayer = SoundPlayer.getInstance(this.context);
        // The sound plays on each show() call, unlike MoreAppsDialog, which plays its sound once
        // when it is created.
        soundPlayer.playSound(soundPlayer.popupSoundId);
    }
}
