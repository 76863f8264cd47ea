/*
 * Runs a comparison quiz in which the learner taps one of two generated expressions, or the equals
 * button between them, to answer "which one is smaller" or "which one is bigger". showQuestion
 * asks the question's answer generator for entries of the form "expression=value" and parses the
 * value after "=". It picks the question direction at random and stores the expected sign in
 * expectedAnswer, correctAnswer and currentAnswer. Each button carries its sign (">", "<" or "=")
 * as its content description, and a tap checks that sign before onAnswered logs the result,
 * animates progress and advances questionIndex. initData must fill answerButtons before
 * showQuestion, which reads positions 0 to 2.
 */
package com.veltario.timestable.quiz;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.veltario.timestable.R;

import quiz.answers.AnswerGenerator;

import questions.ComparisonQuestion;
import questions.Question2;

import operations.Operand;

import model.Answer;

/**
 * The {@link Activity} representing a compare quiz.
 */
public class QuizBalanceActivity extends QuizActivity {

    /**
     * Holds, in order, the left expression, the equals button and the right expression, as added
     * by initData.
     */
    public ArrayList<Button> answerButtons;
    public TextView questionText;

    /**
     * Creates the activity with an empty list of answer buttons.
     */
    public QuizBalanceActivity() {
        answerButtons = new ArrayList<>();
    }

    /**
     * Prepares the quiz to show the next {@code question}.
     *
     * @param question the next question
     */
    @Override
    public final void showQuestion(Question2 question) {
        // A new Answer is made for each question, so every entry that onAnswered adds to answerLog
        // is a separate record.
        currentAnswer = new Answer();

        // A null button means no highlight is applied, so the 1, 1 colours are ignored; this only
        // resets every button to neutral and clickable.
        styleAnswerButtons(null, 1, 1, true);

        // generate operands for answers
        AnswerGenerator answerGenerator = question.getAnswerGenerator();
        // The middle button is always "=", so three buttons ask the generator for two expressions.
        int answersCount = answerButtons.size() - 1;
        answerGenerator.answerCount = answersCount;
        answerGenerator.generate();
        List<String> answerList = answerGenerator.answers;
        // get(0) and get(1) require the generator to have produced at least two entries.
        Log.d("QuizBalanceActivity", "answerList.get(0): " + answerList.get(0));
        Log.d("QuizBalanceActivity", "answerList.get(1): " + answerList.get(1));

        // An entry such as "25x2=50" splits into ["25x2", "50"], and index 1 must parse as an int.
        String[] answers1 = answerList.get(0).split("=");
        String[] answers2 = answerList.get(1).split("=");
        Log.d("QuizBalanceActivity", "answer1: " + answers1[1] + ", answer2: " + answers2[1]);
        int answer1 = Integer.parseInt(answers1[1]);
        int answer2 = Integer.parseInt(answers2[1]);
        // Each sign belongs to its own expression's button: for 50 against 100, sign1 becomes "<"
        // and sign2 ">". For equal values they stay ">" and "<", so neither expression button is
        // right.
        String sign1 = ">";
        String sign2 = "<";
        if (answer1 < answer2) {
            sign1 = "<";
            sign2 = ">";
        }

        String comparison = "";

        // generate a question
        // define the answer signs (>, <, =)
        double rand = Math.random();        // 0.0 - 1.0

        // About 55% of questions ask for the smaller expression and the rest ask for the bigger
        // one.
        if (rand < 0.55) {
            questionText.setText(getResources().getString(R.string.which_one_is_smaller));
            questionText.setBackgroundResource(R.drawable.area_button_orange);
            expectedAnswer = "<";
            // The stored comparison always lists the expected expression first, for example "25x2
            // < 25x4".
            if (answer1 < answer2) {
                comparison += answers1[0] + " " + expectedAnswer + " " + answers2[0];     // 25x2 < 25x4
            } else {
                comparison += answers2[0] + " " + expectedAnswer + " " + answers1[0];     // 25x2 < 25x4
            }
        } else {
            questionText.setText(getResources().getString(R.string.which_one_is_bigger));
            questionText.setBackgroundResource(R.drawable.area_button_green);
            expectedAnswer = ">";
            if (answer1 > answer2) {
                comparison += answers1[0] + " " + expectedAnswer + " " + answers2[0];     // 25x4 > 25x3
            } else {
                comparison += answers2[0] + " " + expectedAnswer + " " + answers1[0];     // 25x4 > 25x3
            }
        }

        // Runs after either branch and overrides it, so equal values make "=" correct whichever
        // direction was asked.
        if (answer1 == answer2) {
            expectedAnswer = "=";
            comparison = answers1[0] + " " + expectedAnswer + " " + answers2[0]; // 25x4 = 100
        }

        currentAnswer.question = comparison;
        currentAnswer.rightAnswer = correctAnswer = expectedAnswer;

        // bind both expressions and the equals sign to the buttons
        setupAnswerButton(answerButtons.get(0), answers1[0], sign1);
        setupAnswerButton(answerButtons.get(1), "=", "=");
        setupAnswerButton(answerButtons.get(2), answers2[0], sign2);
    }

    @Override
    public void onAnswered(boolean correct) {
        handleAnswerResult(correct);
        // currentAnswer is the record built by showQuestion; it is marked and logged after
        // handleAnswerResult.
        currentAnswer.correct = correct;
        answerLog.add(currentAnswer);

        // do the animation
        animateProgress();
        // move on to the next question
        questionIndex++;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quiz_balance;
    }

    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public void initData() {
        super.initData();

        // Must be set before showQuestion writes the prompt and its background.
        questionText = findViewById(R.id.textview_question);

        // The add order fixes the positions that showQuestion relies on.
        answerButtons.add((Button) findViewById(R.id.button_1));
        answerButtons.add((Button) findViewById(R.id.button_2));
        answerButtons.add((Button) findViewById(R.id.button_3));
    }

    @Override
    public final Question2 createQuestion(int index) {
        // index counts from 1, so question 1 uses operands.get(0); each question draws a new range
        // from numberRange.
        final Operand operand = operands.get(index - 1);
        final int range = numberRange.nextNumber();
        return new ComparisonQuestion(difficulty, operand, range);
    }

    @Override
    public final void selectBlank(Question2 question) {}

    /**
     * The sign passed as description decides correctness. Setting a listener each question
     * replaces the one from the previous question.
     */
    public final void setupAnswerButton(final Button button, String text, final String description) {
        button.setText(text);
        button.setContentDescription(description);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isAnswerCorrect = checkAnswer(description);
                updateCounters(isAnswerCorrect);
                int answerColor = getResources().getColor(isAnswerCorrect ?
                        R.color.button_color_right : R.color.button_color_wrong);
                int textColor = getResources().getColor(R.color.text_color_light);

                // Passing false makes all three buttons unclickable, then highlights the tapped
                // button green or red before onAnswered runs.
                styleAnswerButtons(button, answerColor, textColor, false);
                onAnswered(isAnswerCorrect);
            }
        });
    }

    /**
     * Every button is reset to the neutral tint, dark text and standard size with the given
     * clickability, and only then is the optional button recoloured.
     */
    public final void styleAnswerButtons(Button button, int backgroundColor, int textColor, boolean clickable) {
        for (Button b : answerButtons) {
            b.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_color_2)));
            b.setTextColor(getResources().getColor(R.color.text_color_dark));
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.button_answer_text_size));
            b.setClickable(clickable);
        }
        if (button != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            button.setTextColor(textColor);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
