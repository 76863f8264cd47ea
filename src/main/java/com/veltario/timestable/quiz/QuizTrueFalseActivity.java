/*
 * Runs a true/false quiz. showQuestion delegates display to the base class, makes the two answer
 * buttons clickable and gives each an AnswerClickListener holding its list index. onAnswered logs
 * the current answer with its result, starts the progress animation and then advances
 * questionIndex.
 */
package com.veltario.timestable.quiz;

import android.os.Bundle;
import android.widget.Button;

import java.util.ArrayList;

import com.veltario.timestable.R;

import questions.Question2;

import quizhelpers.AnswerClickListener;

/**
 * The {@link Activity} representing a true or false quiz.
 */
public class QuizTrueFalseActivity extends QuizActivity {

    /**
     * Index 0 is the false button and index 1 the true button; AnswerClickListener receives these
     * indices.
     */
    public ArrayList<Button> answerButtons;

    /**
     * Creates the activity with an empty list of answer buttons.
     */
    public QuizTrueFalseActivity() {
        answerButtons = new ArrayList<>();
    }

    @Override
    public void onAnswered(boolean correct) {
        handleAnswerResult(correct);
        // The result is recorded on currentAnswer after handleAnswerResult and then appended to
        // answerLog.
        currentAnswer.correct = correct;
        answerLog.add(currentAnswer);

        // do the animation
        animateProgress();
        // move on to the next question
        questionIndex++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quiz_true_false;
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
        answerButtons.add((Button) findViewById(R.id.button_false));
        // The add order fixes false at index 0 and true at index 1.
        answerButtons.add((Button) findViewById(R.id.button_true));
    }

    @Override
    public final void showQuestion(Question2 question) {
        super.showQuestion(question);

        setAnswersClickable(true);
        // set the view listeners
        for (int i = 0; i < answerButtons.size(); i++) {
            // New listeners are set for each question and replace the previous ones.
            answerButtons.get(i).setOnClickListener(new AnswerClickListener(this, i));
        }
    }

    public final void setAnswersClickable(boolean clickable) {
        for (Button button : answerButtons) {
            button.setClickable(clickable);
        }
    }

}
