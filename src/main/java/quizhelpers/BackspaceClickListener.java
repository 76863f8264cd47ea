/*
 * Deletes the last typed character and treats the "?" placeholder as empty, so the placeholder is
 * never cut down to part of itself.
 */
package quizhelpers;

import android.view.View;

import com.veltario.timestable.quiz.QuizInputAnswerActivity;

/**
 * Removes the last typed digit; an empty blank shows "?" again.
 */
public class BackspaceClickListener implements View.OnClickListener {
    public final QuizInputAnswerActivity activity;

    public BackspaceClickListener(QuizInputAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String typed = activity.blankView.getText().toString();
        // For example, "42" becomes "4", then "4" becomes "" and is shown as "?", and "?" stays
        // "?"; Math.max keeps substring from failing on empty text.
        typed = typed.equals("?") ? "" : typed.substring(0, Math.max(typed.length() - 1, 0));
        activity.blankView.setText(typed.isEmpty() ? "?" : typed);
    }
}
