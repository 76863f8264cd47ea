/*
 * Adds a per-question countdown and three hearts to the true-or-false quiz. onCreate builds a
 * QuizProgress whose limit depends on the difficulty, then starts it. An answer, or an unanswered
 * question through onNoAnswer, adds currentAnswer to userAnswers and moves on through
 * nextQuestion, which restarts the timer or finishes after the last question. A wrong answer costs
 * a heart, and QuizProgress calls back through the QuizCallback methods here to enable answers or
 * to report that the hearts ran out.
 */
package com.veltario.timestable.test;

import android.os.Bundle;
import android.widget.ImageView;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizTrueFalseActivity;

import app.dialog.QuizFailedDialog;

import java.util.ArrayList;

import progress.QuizCallback;
import progress.QuizProgress;

/**
 * Timed true-or-false test with three hearts, like the four-button test.
 */
public class TestTrueFalseActivity extends QuizTrueFalseActivity implements QuizCallback {

    public QuizProgress timer;
    public ImageView timerView;
    public ArrayList<ImageView> heartViews = new ArrayList<>();

    @Override
    public final void onNoAnswer() {
        currentAnswer.correct = false;
        // The dash is recorded as the user's answer, so the result list still has an entry for a
        // question left unanswered.
        currentAnswer.userAnswer = "-";

        userAnswers.add(currentAnswer);
        nextQuestion();
    }

    @Override
    public void nextQuestion() {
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
    public void onAnswered(boolean isCorrect) {
        showAnswerFeedback(isCorrect);

        currentAnswer.correct = isCorrect;
        userAnswers.add(currentAnswer);

        // A correct answer moves on at once. A wrong one moves on only while removeHeart returns
        // true; otherwise the timer is stopped on this question.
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
        timerView = findViewById(R.id.timer);
        heartViews.add((ImageView) findViewById(R.id.heart_1));
        heartViews.add((ImageView) findViewById(R.id.heart_2));
        heartViews.add((ImageView) findViewById(R.id.heart_3));
    }

    public void startTimer() {
        timer.start();
    }

    public void setupTimer() {
        // Limits are 4000 ms, 4800 for medium and 5600 for advanced.
        int timeLimit;
        if (difficulty.equals("difficultyMedium")) {
            timeLimit = (int) (4000 * 1.2);
        } else if (difficulty.equals("difficultyAdvanced")) {
            timeLimit = (int) (4000 * 1.4);
        } else {
            timeLimit = 4000;
        }

        timer = new QuizProgress(this, this, timerView, heartViews, progressView, timeLimit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupTimer has to run first, because startTimer and nextQuestion both use the timer
        // field it assigns.
        setupTimer();
        startTimer();
    }

    @Override
    public final void onConfirm(boolean enabled) {
        // QuizProgress decides when the answer buttons accept taps; this only forwards its flag.
        setAnswersClickable(enabled);
    }

    @Override
    public final void onOutOfHearts() {
        // Answers are disabled before the failure dialog opens, so no further tap reaches
        // onAnswered.
        setAnswersClickable(false);

        QuizFailedDialog dialog = new QuizFailedDialog(this);
        dialog.show();
    }
}
