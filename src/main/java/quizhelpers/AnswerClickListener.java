/*
 * Handles one of the two true/false buttons: it makes the answers unclickable, checks the chosen
 * word, then updates the counters and passes the outcome to onAnswered.
 */
package quizhelpers;

import android.view.View;

import com.veltario.timestable.quiz.QuizTrueFalseActivity;

/**
 * Button 0 answers "false", button 1 "true".
 */
public class AnswerClickListener implements View.OnClickListener {
    public final QuizTrueFalseActivity activity;
    public final int index;

    public AnswerClickListener(QuizTrueFalseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.setAnswersClickable(false);
        // Index 1 maps to "true" and any other index maps to "false".
        boolean right = activity.checkAnswer(index == 1 ? "true" : "false");
        activity.updateCounters(right);
        activity.onAnswered(right);
    }
}
