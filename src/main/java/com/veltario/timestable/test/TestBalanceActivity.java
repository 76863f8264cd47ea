/*
 * Timed, heart-limited version of the balance quiz. Unlike the other tests, questionIndex is
 * advanced by onAnswered and onNoAnswer, and nextQuestion only shows the question at the current
 * index. The timer limit depends on difficulty, and it is built and started after the parent's
 * onCreate. A wrong answer for which removeHeart returns false cancels the timer, and the screen
 * stays on that question.
 */
package com.veltario.timestable.test;

import android.os.Bundle;
import android.widget.ImageView;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizBalanceActivity;

import app.dialog.QuizFailedDialog;

import java.util.ArrayList;

import progress.QuizCallback;
import progress.QuizProgress;

public class TestBalanceActivity extends QuizBalanceActivity implements QuizCallback {

    public QuizProgress timer;
    public ImageView timerView;
    public ArrayList<ImageView> heartViews = new ArrayList<>();

    @Override
    public final void onNoAnswer() {
        currentAnswer.correct = false;
        // Timeout records the question as wrong, with "-" as the answer, and removes no heart.
        currentAnswer.userAnswer = "-";

        userAnswers.add(currentAnswer);
        // Must stay before nextQuestion, which would otherwise show the same question again.
        questionIndex++;
        nextQuestion();
    }

    @Override
    public void nextQuestion() {
        // Does not advance questionIndex. onAnswered and onNoAnswer advance it before calling
        // here, so this shows the question at the current index.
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

        // Advanced before the heart check. When the timer is then cancelled, the index already
        // points past the answered question.
        questionIndex++;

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
        int timeLimit;
        if (difficulty.equals("difficultyMedium")) {
            // Base 6000 ms: medium gives 7200 ms, advanced 8400 ms.
            timeLimit = (int) (6000 * 1.2);
        } else if (difficulty.equals("difficultyAdvanced")) {
            timeLimit = (int) (6000 * 1.4);
        } else {
            timeLimit = 6000;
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
        // Enables or disables the answer buttons when QuizProgress asks.
        styleAnswerButtons(null, 1, 1, enabled);
    }

    @Override
    public final void onOutOfHearts() {
        // Locks the answer buttons before the failure dialog appears.
        onConfirm(false);

        QuizFailedDialog dialog = new QuizFailedDialog(this);
        dialog.show();
    }
}
