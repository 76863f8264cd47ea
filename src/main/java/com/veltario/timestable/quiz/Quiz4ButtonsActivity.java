/*
 * Runs a quiz in which each question is answered by tapping one of four buttons. showQuestion
 * resets the buttons and asks the question's AnswerGenerator for one choice per button. It then
 * wires each button to its choice. A tap checks the answer, updates the counters and colours the
 * tapped button. It then hands over to onAnswered in QuizActivity.
 */
package com.veltario.timestable.quiz;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.veltario.timestable.R;

import java.util.ArrayList;
import java.util.List;

import questions.Question2;

import quiz.answers.AnswerGenerator;

public class Quiz4ButtonsActivity extends QuizActivity {

    /**
     * Holds button_1 to button_4 in that order. Index i shows choice i, and the list's size sets
     * how many answers the generator makes.
     */
    public ArrayList<Button> answerButtons = new ArrayList<>();


    @Override
    public void initData() {
        // QuizActivity.onCreate fills the question views and shows the score layout right after
        // its super.onCreate returns, so these views must be assigned by then.
        super.initData();

        var1View = findViewById(R.id.question_var_1);
        actionView = findViewById(R.id.question_action);
        var2View = findViewById(R.id.question_var_2);
        answerView = findViewById(R.id.question_answer);

        answerButtons.add((Button) findViewById(R.id.button_1));
        answerButtons.add((Button) findViewById(R.id.button_2));
        answerButtons.add((Button) findViewById(R.id.button_3));
        answerButtons.add((Button) findViewById(R.id.button_4));

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quiz_4_buttons;
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    public final AnswerGenerator prepareAnswers(Question2 question){
        AnswerGenerator answerGenerator = question.getAnswerGenerator();

        // answerCount must be set before generate so the generator makes one answer per button,
        // four here.
        answerGenerator.answerCount = answerButtons.size();
        // create new random answers list
        answerGenerator.generate();

        return answerGenerator;
    }

    public void showQuestion(Question2 question) {
        super.showQuestion(question);

        // Resets every button to the default colours and makes all of them clickable again after
        // the previous answer disabled them. The colour arguments are ignored because no button is
        // chosen.
        styleButtons(null,1,1,true);

        // get the similar random answers
        AnswerGenerator answerGenerator = prepareAnswers(question);
        List<String> answers = answerGenerator.answers;

        showChoices(answers);
    }

    public final void showChoices(final List<String> choices) {
        // The loop runs over the choices, not the buttons. A longer list throws
        // IndexOutOfBoundsException, and a shorter one leaves the extra buttons with their
        // previous text and listener.
        for (int i = 0; i < choices.size(); i++) {
            final int index = i;
            answerButtons.get(index).setText(choices.get(index));
            answerButtons.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // check if chose answer is correct
                    boolean isCorrectAnswer = checkAnswer(choices.get(index));

                    // update the number of right and wrong answers
                    updateCounters(isCorrectAnswer);

                    // color the chosen button by the result
                    styleButtons(answerButtons.get(index), getResources().getColor(isCorrectAnswer ? R.color.button_color_right : R.color.button_color_wrong) , getResources().getColor(R.color.text_color_light), false);

                    // This call comes last because it starts the progress animation that leads to
                    // the next question and a new currentAnswer. checkAnswer has already stored
                    // the tapped choice.
                    onAnswered(isCorrectAnswer);


                }
            });
        }

    }

    /**
     * chosenButton is the tapped button, not necessarily the correct one. backgroundColor and
     * textColor are resolved colour values, not resource ids, and are used only when chosenButton
     * is non-null.
     */
    public final void styleButtons(Button chosenButton, int backgroundColor, int textColor, boolean clickable){
        for (Button button : answerButtons){
            button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_color_2)));
            button.setTextColor(getResources().getColor(R.color.text_color_dark));
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled twice.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.button_answer_text_size));
            // After an answer this is false for all four buttons, so further taps are ignored
            // until showQuestion runs again.
            button.setClickable(clickable);
        }

        // highlight the chosen button
        if (chosenButton != null) {
            chosenButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            chosenButton.setTextColor(textColor);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
