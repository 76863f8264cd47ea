/*
 * Runs a corresponding-parts test as one quiz of the daily challenge, reusing the superclass's
 * test while keeping its operands and questions in the DailyQuiz from the intent. That quiz sits
 * in DailyChallengeStore at the month, day and slot indices also passed by intent. onCreate stores
 * the built lists there, and startActivityWithAd stores it again with status 1. startTimer does
 * nothing, so the whole-quiz countdown begins only when resumeTimer computes the total and calls
 * the superclass's startTimer.
 */
package com.veltario.timestable.dailychallenge.quizes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veltario.timestable.test.TestCorrespondingPartsActivity;

import dailydata.DailyChallengeStore;
import dailydata.DailyQuiz;

import countdown.QuizCountdown;

import java.io.Serializable;
import java.util.List;

import app.achievement.MonthAchievementHandler;

public class DailyQuizCorrespondingPartsActivity extends TestCorrespondingPartsActivity implements Serializable {

    /**
     * Dereferenced without a null check in the create methods and in onCreate.
     */
    public DailyQuiz dailyQuiz;
    /**
     * Index path into DailyChallengeStore, together with the next two fields; each is 0 if its
     * extra is absent.
     */
    public int dailyQuizMonth;
    public int dailyQuizDay;
    public int dailyQuizQuiz;

    @Override
    public final List createOperands() {
        // Saved lists from an earlier opening take precedence over building new ones.
        if (dailyQuiz.operands != null) {
            return dailyQuiz.operands;
        } else {
            return super.createOperands();
        }
    }

    @Override
    public final List createQuestions() {
        if (dailyQuiz.questions != null) {
            return dailyQuiz.questions;
        } else {
            return super.createQuestions();
        }
    }

    @Override
    public final void stopTimer() {
        // Saves the bar's progress in the timer and cancels the animator instead of calling the
        // superclass's stopTimer.
        timer.savedProgress = timer.animator.progressBar.getProgress();
        timer.animator.cancel();
    }

    @Override
    public final void startActivityWithAd(Intent i) {
        // The store is reloaded first, so the slot is replaced in current data before the save.
        DailyChallengeStore.load(this);
        dailyQuiz.status = 1;
        DailyChallengeStore.months.get(dailyQuizMonth).getDays().get(dailyQuizDay).quizzes.set(dailyQuizQuiz, dailyQuiz);
        DailyChallengeStore.save(this);
        timer.animator.setDuration(1000000000);
        super.startActivityWithAd(i);
    }

    /**
     * Left empty, so the superclass cannot start the countdown through this method.
     */
    @Override
    public final void startTimer() {

    }

    /**
     * Left empty, which keeps the superclass's version from running.
     */
    @Override
    public final void disableTimerAnimation() {

    }

    @Override
    public final void resumeTimer() {
        // The total is the per-question duration × question count × 0.65, 0.75 for medium or 0.85
        // for advanced. Eight basic questions give 5000 × 8 × 0.65 = 26000. The total overwrites
        // timer.duration, and the countdown then starts through the superclass's startTimer.
        int duration = (int)(timer.duration * questions.size() * 0.65);
        if(difficulty.equals("difficultyMedium")) {
            duration = (int)(timer.duration * questions.size() * 0.75);
        } else if(difficulty.equals("difficultyAdvanced")) {
            duration = (int)(timer.duration * questions.size() * 0.85);
        }
        timer.duration = duration;
        super.startTimer();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the generated lists on the quiz so that reopening it brings back the same pairs.
        dailyQuiz.operands = operands;
        dailyQuiz.questions = questions;

        // The quiz is the intent's copy, so it is put back in its place in the store first.
        DailyChallengeStore.load(this);
        DailyChallengeStore.months.get(dailyQuizMonth).getDays().get(dailyQuizDay).quizzes.set(dailyQuizQuiz, dailyQuiz);
        DailyChallengeStore.save(this);
    }

    @Override
    public final void readIntentExtras(Intent i) {
        super.readIntentExtras(i);
        dailyQuiz = (DailyQuiz) i.getSerializableExtra("dailyQuiz");
        dailyQuizMonth = i.getIntExtra("dailyQuizMonth", 0);
        dailyQuizDay = i.getIntExtra("dailyQuizDay", 0);
        dailyQuizQuiz = i.getIntExtra("dailyQuizQuiz", 0);
    }

    @Override
    public final void initResultRouter() {
        resultRouter = new MonthAchievementHandler(this, this, dailyQuizMonth);
    }

    @Override
    public final void setupTimer() {
        int duration;
        // The per-question base of 5000 rises to 6000 for medium and 7000 for advanced.
        if(difficulty.equals("difficultyMedium")) {
            duration = (int)(5000 * 1.2);
        } else if(difficulty.equals("difficultyAdvanced")) {
            duration = (int)(5000 * 1.4);
        } else {
            duration = 5000;
        }
        Log.d("DailyQuizCorresponding", "duration: " + duration);
        timer = new QuizCountdown(this, this, timerView, heartViews, timerLayout, duration);
    }
}
