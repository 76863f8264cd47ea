/*
 * A four-button quiz that shows only "?" and the result text. The user picks what fills that
 * single blank. showQuestion replaces the parent's version without calling it.
 */
package com.veltario.timestable.quiz;

import android.view.View;

import java.util.List;

import questions.Question2;

import quiz.answers.AnswerGenerator;

import model.Answer;

public class Quiz4EquationsActivity extends Quiz4ButtonsActivity {

    @Override
    public final void showQuestion(Question2 question) {
        // selectBlank is not called here, so blankView is set directly; onAnswered later writes
        // the correct answer into var1View.
        currentAnswer = new Answer();
        blankView = var1View;
        blankView.setText("?");
        actionView.setVisibility(View.GONE);
        var2View.setVisibility(View.GONE);
        answerView.setText(question.getResultText());

        correctAnswer = question.getCorrectAnswer();
        currentAnswer.question = "? = " + question.getResult();

        currentAnswer.rightAnswer = correctAnswer;

        styleButtons(null,1,1,true);

        // get the similar random answers
        AnswerGenerator answerGenerator = prepareAnswers(question);
        List<String> answers = answerGenerator.answers;

        showChoices(answers);
    }

    @Override
    public final void selectBlank(Question2 question) {
        blankView = var1View;
    }
}
