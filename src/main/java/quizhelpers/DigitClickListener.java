/*
 * Appends the tapped button's label to the answer blank, with the first digit replacing "?":
 * tapping 4 and then 2 on "?" shows "42".
 */
package quizhelpers;

import android.view.View;
import android.widget.Button;

import com.veltario.timestable.quiz.QuizInputAnswerActivity;

/**
 * Types the button's digit into the blank, in place of the "?".
 */
public class DigitClickListener implements View.OnClickListener {
    public final QuizInputAnswerActivity activity;
    public final Button button;

    public DigitClickListener(QuizInputAnswerActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        String typed = activity.blankView.getText().toString();
        // The label is read at each tap, so the button text must be the digit itself.
        activity.blankView.setText((typed.equals("?") ? "" : typed) + button.getText());
    }
}
