/*
 * Timed, heart-limited version of the typed-answer quiz, structured like the four-button test. A
 * timeout records "-" as a wrong answer and moves on. nextQuestion advances questionIndex and
 * either finishes the quiz or shows the next question and restarts the timer. A wrong answer for
 * which removeHeart returns false cancels the timer instead. QuizProgress enables and disables the
 * input through onConfirm, and onOutOfHearts also shows the failure dialog.
 */
package com.veltario.timestable.test;

import android.os.Bundle;
import android.widget.ImageView;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizInputAnswerActivity;

import app.dialog.QuizFailedDialog;

import java.util.ArrayList;

import progress.QuizCallback;
import progress.QuizProgress;

public class TestInputAnswerActivity extends QuizInputAnswerActivity implements QuizCallback {

    public QuizProgress timer;
    public ImageView timerView;
    public ArrayList<ImageView> heartViews = new ArrayList<>();

    @Override
    public final void onNoAnswer() {
        currentAnswer.correct = false;
        // Timeout: marked wrong with "-" as the answer. No heart is removed on this path.
        currentAnswer.userAnswer = "-";

        userAnswers.add(currentAnswer);
        nextQuestion();
    }

    @Override
    public void nextQuestion() {
        questionIndex++;
        // Example with 10 questions: answering index 9 makes questionIndex 10, so finishQuiz runs.
        if (questionIndex >= questions.size()) {
            timer.animation.setDuration(1_000_000_000);
            finishQuiz();
        } else {
            showQuestion(questions.get(questionIndex));
            startTimer();
        }
    }

    @Override
    public final void onAnswered(boolean isCorrect) {
        showAnswerFeedback(isCorrect);

        currentAnswer.correct = isCorrect;
        userAnswers.add(currentAnswer);

        // removeHeart is only reached for wrong answers, thanks to the short-circuit.
        if (isCorrect || timer.removeHeart()) {
            nextQuestion();
        } else {
            stopTimer();
        }
    }

    public void stopTimer() {
        timer.animation.cancel();
    }

    @Override
    public final void initData() {
        super.initData();
        // These views must be found before setupTimer passes them to QuizProgress in onCreate.
        timerView = findViewById(R.id.timer);
        heartViews.add((ImageView) findViewById(R.id.heart_1));
        heartViews.add((ImageView) findViewById(R.id.heart_2));
        heartViews.add((ImageView) findViewById(R.id.heart_3));
    }

    public void startTimer() {
        timer.start();
    }

    public void setupTimer() {
        int timeLimit;
        if (difficulty.equals("difficultyMedium")) {
            // Base 5000 ms: medium gives 6000 ms, advanced 7000 ms.
            timeLimit = (int) (5000 * 1.2);
        } else if (difficulty.equals("difficultyAdvanced")) {
            timeLimit = (int) (5000 * 1.4);
        } else {
            timeLimit = 5000;
        }

        timer = new QuizProgress(this, this, timerView, heartViews, progressView, timeLimit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTimer();
        startTimer();
    }

    @Override
    public final void onConfirm(boolean enabled) {
        // Enables or disables typing as QuizProgress asks.
        setInputEnabled(enabled);
    }

    @Override
    public final void onOutOfHearts() {
        // Blocks further input before the failure dialog appears.
        setInputEnabled(false);

        QuizFailedDialog dialog = new QuizFailedDialog(this);
        dialog.show();
    }
}
