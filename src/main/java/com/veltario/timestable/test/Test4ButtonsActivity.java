/*
 * Timed, heart-limited version of the four-button quiz. After the parent's onCreate, setupTimer
 * builds a QuizProgress whose time limit depends on difficulty, and the timer starts. Each answer
 * or timeout is recorded in userAnswers. A correct answer, or a wrong one for which removeHeart
 * returns true, moves on to the next question and restarts the timer. Otherwise the timer is
 * cancelled and the quiz waits. QuizProgress calls back into onNoAnswer, onConfirm and
 * onOutOfHearts.
 */
package com.veltario.timestable.test;

import android.os.Bundle;
import android.widget.ImageView;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;

import app.dialog.QuizFailedDialog;

import java.util.ArrayList;

import progress.QuizCallback;
import progress.QuizProgress;

public class Test4ButtonsActivity extends Quiz4ButtonsActivity implements QuizCallback {

    public QuizProgress timer;
    public ImageView timerView;
    public ArrayList<ImageView> heartViews = new ArrayList<>();

    @Override
    public final void onNoAnswer() {
        currentAnswer.correct = false;
        currentAnswer.userAnswer = "-";

        userAnswers.add(currentAnswer);
        nextQuestion();
    }

    @Override
    public void nextQuestion() {
        questionIndex++;
        // Example with 10 questions: after the tenth, questionIndex becomes 10, and the quiz
        // finishes instead of showing a question.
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

        if (isCorrect) {
            // Only a correct answer is written into the blank, so a wrong choice does not reveal
            // the answer.
            blankView.setText(correctAnswer);
        }
        currentAnswer.correct = isCorrect;
        userAnswers.add(currentAnswer);

        // Short-circuit: removeHeart is only called for wrong answers.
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
        // setupTimer reads timerView, heartViews and progressView. That is why onCreate calls it
        // only after super.onCreate.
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
        // With the base of 5000 ms: medium gives 6000 ms, advanced 7000 ms, and any other
        // difficulty 5000 ms.
        if (difficulty.equals("difficultyMedium")) {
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
        styleButtons(null, 1, 1, enabled);
    }

    @Override
    public final void onOutOfHearts() {
        // Disables the answer buttons before the failure dialog appears.
        onConfirm(false);

        QuizFailedDialog dialog = new QuizFailedDialog(this);
        dialog.show();
    }
}
