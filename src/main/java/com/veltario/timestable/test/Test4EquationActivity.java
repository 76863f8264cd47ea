/*
 * Four-button test where the question area shows only "?" and the result, with the operator and
 * second operand hidden. It keeps the parent's answer recording and heart logic, and uses a longer
 * base time limit. Unlike the parent, onAnswered never writes the correct answer into the blank.
 */
package com.veltario.timestable.test;

import android.view.View;

import model.Answer;

import progress.QuizProgress;

import questions.Question2;

public class Test4EquationActivity extends Test4ButtonsActivity {

    @Override
    public final void nextQuestion() {
        questionIndex++;
        if (questionIndex >= questions.size()) {
            timer.animation.setDuration(1_000_000_000);
            finishQuiz();
        } else {
            showQuestion(questions.get(questionIndex));
            startTimer();
        }
    }

    @Override
    public final void showQuestion(Question2 question) {
        // A fresh Answer per question, so each entry added to userAnswers is a separate object.
        currentAnswer = new Answer();

        selectBlank(question);

        var1View.setText("?");
        actionView.setVisibility(View.GONE);
        var2View.setVisibility(View.GONE);

        answerView.setText(question.getResultText());
        correctAnswer = question.getCorrectAnswer();

        // The recorded question text matches what is shown, for example "? = 12".
        currentAnswer.question = "? = " + question.getResultText();
        currentAnswer.rightAnswer = correctAnswer;

        styleButtons(null, 1, 1, true);
        // Buttons are re-enabled before the new choices are shown.
        showChoices(prepareAnswers(question).answers);
    }

    @Override
    public final void onAnswered(boolean isCorrect) {
        showAnswerFeedback(isCorrect);

        currentAnswer.correct = isCorrect;
        userAnswers.add(currentAnswer);

        if (isCorrect || timer.removeHeart()) {
            nextQuestion();
        } else {
            stopTimer();
        }
    }

    @Override
    public final void setupTimer() {
        int timeLimit;
        // Base 7000 ms: medium gives 8400 ms, advanced 9800 ms.
        if (difficulty.equals("difficultyMedium")) {
            timeLimit = (int) (7000 * 1.2);
        } else if (difficulty.equals("difficultyAdvanced")) {
            timeLimit = (int) (7000 * 1.4);
        } else {
            timeLimit = 7000;
        }

        timer = new QuizProgress(this, this, timerView, heartViews, progressView, timeLimit);
    }
}
