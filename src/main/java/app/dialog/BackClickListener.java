/*
 * Handles a tap on QuizFailedDialog's close icon: it cancels the dialog first, then sends a back
 * press to the dialog's activity.
 */
package app.dialog;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final QuizFailedDialog dialog;

    public void onClick(View view) {
        this.dialog.cancel();
        this.dialog.activity.onBackPressed();
    }

    public BackClickListener(QuizFailedDialog quizFailedDialog) {
        this.dialog = quizFailedDialog;
    }
}
