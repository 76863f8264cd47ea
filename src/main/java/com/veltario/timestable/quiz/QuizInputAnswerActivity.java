/*
 * Runs a typed-answer quiz. initData binds the question views, ten digit buttons, backspace and
 * enter, and onCreate then attaches a click listener to each of them. showQuestion delegates
 * display to the base class and then makes all input buttons clickable again.
 */
package com.veltario.timestable.quiz;

import android.os.Bundle;
import android.widget.Button;

import java.util.ArrayList;

import com.veltario.timestable.R;

import questions.Question2;

import quizhelpers.BackspaceClickListener;
import quizhelpers.DigitClickListener;
import quizhelpers.EnterClickListener;

public class QuizInputAnswerActivity extends QuizActivity {

    /**
     * The list index matches the digit, from button_0 at index 0 to button_9 at index 9.
     */
    public ArrayList<Button> digitButtons;
    public Button backspaceButton;
    public Button enterButton;

    public QuizInputAnswerActivity() {
        digitButtons = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each digit listener gets its own button, so the pressed digit can be read from it.
        // backspaceButton and enterButton must already be set by initData when these lines run.
        for (Button b : digitButtons) {
            b.setOnClickListener(new DigitClickListener(this, b));
        }
        backspaceButton.setOnClickListener(new BackspaceClickListener(this));
        enterButton.setOnClickListener(new EnterClickListener(this));
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quiz_input_answer;
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public void initData() {
        super.initData();

        // question elements
        var1View = findViewById(R.id.question_var_1);
        actionView = findViewById(R.id.question_action);
        var2View = findViewById(R.id.question_var_2);
        answerView = findViewById(R.id.question_answer);

        // answer buttons
        digitButtons.add((Button) findViewById(R.id.button_0));
        // The add order keeps each button at the index of its digit.
        digitButtons.add((Button) findViewById(R.id.button_1));
        digitButtons.add((Button) findViewById(R.id.button_2));
        digitButtons.add((Button) findViewById(R.id.button_3));
        digitButtons.add((Button) findViewById(R.id.button_4));
        digitButtons.add((Button) findViewById(R.id.button_5));
        digitButtons.add((Button) findViewById(R.id.button_6));
        digitButtons.add((Button) findViewById(R.id.button_7));
        digitButtons.add((Button) findViewById(R.id.button_8));
        digitButtons.add((Button) findViewById(R.id.button_9));

        backspaceButton = findViewById(R.id.button_backspace);
        enterButton = findViewById(R.id.button_enter);
    }

    @Override
    public final void showQuestion(Question2 question) {
        super.showQuestion(question);

        // Input is re-enabled only after the base class has shown the question.
        setInputEnabled(true);
    }

    /**
     * Toggles clickability of all twelve input buttons together and does not change how they look.
     */
    public final void setInputEnabled(boolean enabled) {
        for (Button digitButton : digitButtons) {
            digitButton.setClickable(enabled);
        }
        enterButton.setClickable(enabled);
        backspaceButton.setClickable(enabled);
    }

}
