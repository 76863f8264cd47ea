/*
 * Timed matching test built on the corresponding-parts quiz. On each answer it colours the chosen
 * pair and records the answer. It disables the choices and stretches the timer animation, then
 * posts a runnable for feedbackDelay ms. The runnable hides both choices, restores a wrong
 * choice's style, clears the selection and moves on unless waitingForNext is set. A wrong match
 * costs a heart, and when removeHeart returns false the timer is cancelled and waitingForNext
 * blocks advancing.
 */
package com.veltario.timestable.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.veltario.timestable.R;
import com.veltario.timestable.quiz.QuizCorrespondingPartsActivity;

import app.dialog.QuizFailedDialog;

import java.util.ArrayList;

import progress.QuizCallback;
import progress.QuizProgress;

public class TestCorrespondingPartsActivity extends QuizCorrespondingPartsActivity implements QuizCallback {

    public QuizProgress timer;
    public ImageView timerView;
    /**
     * Milliseconds between showing match feedback and moving to the next pair.
     */
    public int feedbackDelay = 1_000;
    public ArrayList<ImageView> heartViews = new ArrayList<>();
    /**
     * Set when a wrong match leaves removeHeart returning false. It stops the delayed runnable
     * from calling nextQuestion.
     */
    public boolean waitingForNext = false;

    @Override
    public final void onNoAnswer() {
        // A timeout here records no answer and removes no heart. It only moves on.
        nextQuestion();
    }

    @Override
    public final void onAnswered(boolean isCorrect) {
        showAnswerFeedback(isCorrect);

        if (isCorrect) {
            // A correct match paints both chosen buttons in the right-answer colour.
            styleButton(firstChoice, getResources().getColor(R.color.button_color_right), getResources().getColor(R.color.text_color_light));
            styleButton(secondChoice, getResources().getColor(R.color.button_color_right), getResources().getColor(R.color.text_color_light));
        } else {
            styleButton(secondChoice, getResources().getColor(R.color.button_color_wrong), getResources().getColor(R.color.text_color_light));
            // On a wrong match the second choice is marked and kept as wrongChoice, so its
            // style can be reset after the delay.
            wrongChoice = secondChoice;
            showHiddenAnswer(wrongChoice);

            if (!timer.removeHeart()) {
                stopTimer();
                waitingForNext = true;
            }
        }

        currentAnswer.correct = isCorrect;
        userAnswers.add(currentAnswer);
        // Choices stay disabled during the feedback delay, so no second pair can be picked before
        // the runnable clears firstChoice and secondChoice.
        setChoicesEnabled(false);
        // Sets the running animation's duration to 1,000,000 ms while feedback is shown.
        // nextQuestion's startTimer later calls timer.start again.
        disableTimerAnimation();

        // Bound to the main looper, so the delayed runnable can touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstChoice.setVisibility(View.INVISIBLE);
                secondChoice.setVisibility(View.INVISIBLE);

                // wrongChoice is only set on a wrong match. Its style goes back to button_color_2
                // with dark text before the references are cleared.
                if (wrongChoice != null)
                    styleButton(wrongChoice, getResources().getColor(R.color.button_color_2), getResources().getColor(R.color.text_color_dark));
                firstChoice = null;
                secondChoice = null;
                wrongChoice = null;

                if (!waitingForNext) {
                    nextQuestion();
                }
            }
        }, feedbackDelay);

        // Runs right after posting and before the delayed runnable, so the index has already moved
        // when nextQuestion runs.
        questionIndex++;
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

    @Override
    public final void nextQuestion() {
        super.nextQuestion();

        // Uses the count of recorded answers, not the index. Example: with 10 questions and 10
        // answers recorded, the timer is not restarted.
        if (userAnswers.size() < questions.size()) {
            startTimer();
        }
    }

    public void startTimer() {
        timer.start();
    }

    /**
     * Only delegates to startTimer.
     */
    public void resumeTimer() {
        startTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTimer();
        resumeTimer();
    }

    public void setupTimer() {
        int timeLimit;
        // Base 5000 ms: medium gives 6000 ms, advanced 7000 ms.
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
    public final void onConfirm(boolean enabled) {
        setChoicesEnabled(enabled);
    }

    @Override
    public final void onOutOfHearts() {
        setChoicesEnabled(false);

        QuizFailedDialog dialog = new QuizFailedDialog(this);
        dialog.show();
    }

    public void disableTimerAnimation() {
        // Guarded because animation may be null before the timer has been started.
        if (timer.animation != null) timer.animation.setDuration(1_000_000);
    }
}
