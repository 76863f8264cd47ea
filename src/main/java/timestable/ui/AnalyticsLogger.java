/*
 * Keeps two lazily created process-wide instances around the Firebase analytics client, logs named
 * events with empty parameters, and generates daily-challenge months. makeMonth builds one month
 * with its trophies and two shuffled quiz kinds per day, and fillMonths calls it for a range of
 * months, pushing each one to the front of DailyChallengeStore.groups.
 */
package timestable.ui;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltario.timestable.R;
import com.veltario.timestable.dailychallenge.quizes.DailyQuiz4ButtonsActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizBalanceActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizCorrespondingPartsActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizInputAnswerActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizTrueFalseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.achievement.Achievement;
import appupdate.AppUtils;
import dailydata.AchievementGroup;
import dailydata.DailyChallengeDay;
import dailydata.DailyChallengeStore;
import dailydata.DailyQuiz;

/**
 * Sends analytics events and builds the months of the daily challenge. getInstance keeps the
 * application context as its delegate, getInstanceAlt the analytics itself.
 */
public final class AnalyticsLogger {
    /**
     * Finished quizzes a month needs for each of its three trophies.
     */
    public static final List<Integer> MONTH_LIMITS = Arrays.asList(10, 30, 50);
    /**
     * Indexed in step with MONTH_LIMITS, so trophy i goes with limit i and the two must stay the
     * same length.
     */
    public static final int[] MONTH_TROPHIES = {R.drawable.ic_trophy_month_1,
            R.drawable.ic_trophy_month_2, R.drawable.ic_trophy_month_3};
    public static final int QUIZZES_PER_DAY = 2;

    /**
     * volatile lets the double-checked locking in the getters hand other threads a fully built
     * object.
     */
    public static volatile AnalyticsLogger Instance = null, AltInstance = null;

    public Object delegate;
    public FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(Context context, boolean analyticsDelegate) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The flag only decides what delegate holds; each instance still builds its own analytics
        // client.
        delegate = analyticsDelegate ? firebaseAnalytics : context;
    }

    public static AnalyticsLogger getInstance(Context context) {
        if (Instance == null) {
            synchronized (AnalyticsLogger.class) {
                if (Instance == null) {
                    // Holding the application context keeps no activity alive for the life of the
                    // process; the first caller's context is used and later arguments are ignored.
                    Instance = new AnalyticsLogger(context.getApplicationContext(), false);
                }
            }
        }
        return Instance;
    }

    public static AnalyticsLogger getInstanceAlt(Context context) {
        if (AltInstance == null) {
            synchronized (AnalyticsLogger.class) {
                if (AltInstance == null) {
                    AltInstance = new AnalyticsLogger(context.getApplicationContext(), true);
                }
            }
        }
        return AltInstance;
    }

    public void logEvent(String name) {
        firebaseAnalytics.logEvent(name, new Bundle());
    }

    /**
     * The month of calendar with two quizzes a day. Its days up to today are reached, and all of
     * them when past is true. calendar is not changed.
     */
    public AchievementGroup makeMonth(Calendar calendar, boolean past) {
        Calendar month = (Calendar) calendar.clone();
        // The clone set to day 1 leaves the caller's calendar unchanged.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar now = Calendar.getInstance();
        boolean current = month.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) == now.get(Calendar.MONTH);

        AchievementGroup group = new AchievementGroup();
        group.month = month.get(Calendar.MONTH);
        group.titleRes = AppUtils.getMonthNameRes(month);
        group.monthNumber = month.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 makes the id the year times 100 plus the month
        // 1..12; for year Y and April (3) it is Y*100+4.
        group.id = group.monthNumber * 100 + group.month + 1;
        group.limits = group.thresholds = MONTH_LIMITS;
        for (int i = 0; i < MONTH_LIMITS.size(); i++) {
            group.achievements.add(new Achievement(MONTH_TROPHIES[i], MONTH_LIMITS.get(i)));
        }

        // Five quiz kinds; shuffling them for each day and taking the first two gives every day
        // two different kinds.
        List<Class<?>> kinds = new ArrayList<>(Arrays.asList(DailyQuiz4ButtonsActivity.class,
                DailyQuizBalanceActivity.class, DailyQuizCorrespondingPartsActivity.class,
                DailyQuizInputAnswerActivity.class, DailyQuizTrueFalseActivity.class));
        // getActualMaximum gives the month's real length, from 28 to 31 days.
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            DailyChallengeDay day = new DailyChallengeDay();
            Collections.shuffle(kinds);
            for (int q = 0; q < QUIZZES_PER_DAY; q++) {
                DailyQuiz quiz = new DailyQuiz();
                quiz.activityClass = kinds.get(q);
                day.quizzes.add(quiz);
            }
            day.quizTotal = QUIZZES_PER_DAY;
            // In the current month with today the 12th, days 1 to 12 are done and the rest are
            // not; any other month is done only when past is true.
            day.done = past || (current && d <= now.get(Calendar.DAY_OF_MONTH));
            group.days.add(day);
        }
        return group;
    }

    /**
     * Adds the months after fromMonth up to toMonth of calendar's year, newest first; all but the
     * last are past. calendar is not changed.
     */
    public void fillMonths(Calendar calendar, int fromMonth, int toMonth, boolean past) {
        // Starts after fromMonth: fromMonth 2 and toMonth 5 add months 3, 4 and 5 (zero-based).
        // Each goes to index 0, so the list then starts 5, 4, 3. Only month 5 takes the caller's
        // past flag.
        for (int m = fromMonth + 1; m <= toMonth; m++) {
            Calendar month = (Calendar) calendar.clone();
            // Day 1 is set before the month so that a day such as 31 cannot roll the new month
            // over into the next one.
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.set(Calendar.MONTH, m);
            DailyChallengeStore.groups.add(0, makeMonth(month, past || m < toMonth));
        }
    }
}
