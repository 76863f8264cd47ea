/*
 * Runs the matching quiz from button taps. The activity's firstChoice holds the pick between taps,
 * and a tap on the other side completes the pair. The calculation button's content description
 * holds its correct result, which is then checked and counted.
 */
package quizhelpers;

import android.view.View;
import android.widget.Button;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizCorrespondingPartsActivity;

import model.Answer;

/**
 * The first tap picks one half of a pair, a tap on the same side picks again, and a tap on the
 * other side is the answer: a calculation matches the result it shows.
 */
public class CorrespondingClickListener implements View.OnClickListener {
    public final QuizCorrespondingPartsActivity activity;
    public final Button button;

    public CorrespondingClickListener(QuizCorrespondingPartsActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        QuizCorrespondingPartsActivity a = activity;
        // hasOperator separates the calculation side from the result side. Equal values mean both
        // taps are on the same side, and that tap only moves the pick.
        if (a.firstChoice == null || a.hasOperator(a.firstChoice) == a.hasOperator(button)) {
            if (a.firstChoice != null) {
                a.styleButton(a.firstChoice, a.getResources().getColor(R.color.button_color_2),
                        a.getResources().getColor(R.color.text_color_dark));
            }
            a.firstChoice = button;
            a.styleButton(button, a.getResources().getColor(R.color.button_color_select_difficulty),
                    a.getResources().getColor(R.color.text_color_light));
            a.currentAnswer = new Answer();
            // The content description is the button's hidden answer; it is kept in expectedAnswer
            // while the pick waits for its partner.
            a.expectedAnswer = button.getContentDescription().toString();
            return;
        }
        a.secondChoice = button;
        // A pair can be tapped in either order, so the calculation button is worked out here
        // instead of being taken from the tap order.
        Button calculation = a.hasOperator(button) ? button : a.firstChoice;
        Button result = calculation == button ? a.firstChoice : button;
        a.currentAnswer.question = calculation.getText().toString();
        a.currentAnswer.rightAnswer = a.correctAnswer = calculation.getContentDescription().toString();
        boolean right = a.checkAnswer(result.getText().toString());
        a.updateCounters(right);
        a.onAnswered(right);
    }
}
