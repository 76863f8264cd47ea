/*
 * Submits the typed answer. While the blank shows "?" the tap is ignored; otherwise input is
 * turned off, the text is checked, and the counters and onAnswered get the outcome.
 */
package quizhelpers;

import android.view.View;

import com.veltario.timestable.quiz.QuizInputAnswerActivity;

/**
 * Checks the typed answer; nothing happens while the blank still shows "?".
 */
public class EnterClickListener implements View.OnClickListener {
    public final QuizInputAnswerActivity activity;

    public EnterClickListener(QuizInputAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String typed = activity.blankView.getText().toString();
        // Only the exact placeholder is ignored; any typed digits are submitted as they are.
        if (typed.equals("?")) {
            return;
        }
        activity.setInputEnabled(false);
        boolean right = activity.checkAnswer(typed);
        activity.updateCounters(right);
        activity.onAnswered(right);
    }
}
