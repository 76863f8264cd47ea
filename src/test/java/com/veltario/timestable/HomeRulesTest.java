/*
 * Checks rules of the daily challenge on their own parts: how months are built and added, which
 * days open without an ad and the quiz counts at which month trophies open. The first test works
 * on the store alone; the others need a launched screen as the context the adapter and the
 * achievement handler take.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.veltario.timestable.dailychallenge.DailyChallengeActivity;
import com.veltario.timestable.quiz.Quiz4ButtonsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import app.achievement.MonthAchievementHandler;
import app.dialog.TrophyDialog;
import dailycalendar.DailyDayAdapter;
import dailydata.AchievementGroup;
import dailydata.DailyChallengeDay;
import dailydata.DailyChallengeStore;
import timestable.ui.AnalyticsLogger;

public class HomeRulesTest extends AppTestSupport {
    /**
     * Calendar.set changes only year, month and day, so the time of day stays that of now.
     */
    static Calendar date(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, day);
        return date;
    }

    @Test
    public void monthsAreAddedNewestFirstAcrossAYearEnd() {
        AnalyticsLogger maker = AnalyticsLogger.getInstance(RuntimeEnvironment.getApplication());
        // The store holds November 2030; filling from 31 January 2031 adds January 2031 in front
        // of it.
        DailyChallengeStore.groups.add(maker.makeMonth(date(2030, Calendar.NOVEMBER, 30), true));
        Calendar january = date(2031, Calendar.JANUARY, 31);
        maker.fillMonths(january, -1, Calendar.JANUARY, false);

        // The calendar passed in still reads 31 January after the fill.
        assertEquals(31, january.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.JANUARY, january.get(Calendar.MONTH));
        AchievementGroup newest = DailyChallengeStore.groups.get(0);
        assertEquals(Calendar.JANUARY, newest.month);
        assertEquals(2031, newest.monthNumber);
        assertEquals(31, newest.getDays().size());
        // A new month starts with its first day not done, and a day holds two quizzes of different
        // kinds.
        assertFalse(newest.getDays().get(0).done);
        assertEquals(Calendar.NOVEMBER, DailyChallengeStore.groups.get(1).month);
        assertEquals(2, newest.getDays().get(5).quizzes.size());
        assertTrue(newest.getDays().get(5).quizzes.get(0).activityClass != newest.getDays().get(5).quizzes.get(1).activityClass);
    }

    @Test
    public void onlyTodayAndUnlockedDaysOpenWithoutAnAd() {
        startApp();
        DailyChallengeActivity screen = launch(DailyChallengeActivity.class, null);
        // Four reached days: day 1 is unlocked, day 2 unlocked by an ad, days 0 and 3 neither.
        ArrayList<DailyChallengeDay> days = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            DailyChallengeDay day = new DailyChallengeDay();
            day.done = true;
            days.add(day);
        }
        days.get(1).unlocked = true;
        days.get(2).unlockedByAd = true;
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        // The adapters differ only in the fourth argument: with -1 today's day is open as well,
        // with 1 only the unlocked days are; today counts only when its index is below 4.
        DailyDayAdapter newest = new DailyDayAdapter(screen, screen, days, -1, 0);
        DailyDayAdapter older = new DailyDayAdapter(screen, screen, days, 1, 0);
        for (int i = 0; i < days.size(); i++) {
            assertEquals("day " + i, i == 1 || i == 2 || i == today, newest.isOpen(i));
            assertEquals("day " + i, i == 1 || i == 2, older.isOpen(i));
        }
    }

    @Test
    public void monthTrophiesOpenWhenTheFinishedQuizReachesTheirThreshold() {
        Quiz4ButtonsActivity quiz = launch(Quiz4ButtonsActivity.class, intent(Quiz4ButtonsActivity.class)
                .putExtra("quizCase", "exercise").putExtra("difficulty", "difficultyBasic"));
        AchievementGroup month = AnalyticsLogger.getInstance(quiz).makeMonth(Calendar.getInstance(), true);
        month.achievements.get(0).achieved = true;
        DailyChallengeStore.groups.add(month);
        // Pairs of quizzes solved and trophy expected: 28 opens none, 29 opens trophy 1, 48 none,
        // 49 trophy 2; -1 means no dialog.
        int[][] completedAndOpened = {{28, -1}, {29, 1}, {48, -1}, {49, 2}};
        for (int[] step : completedAndOpened) {
            for (int i = 0; i < step[0]; i++) {
                // Fills two quizzes per day in order: i / 2 is the day and i % 2 the quiz, e.g. i
                // = 28 is day 14, quiz 0.
                month.getDays().get(i / 2).quizzes.get(i % 2).status = 1;
            }
            DailyChallengeStore.save(quiz);
            MonthAchievementHandler handler = new MonthAchievementHandler(quiz, quiz, 0);
            handler.setIntent(intent(MainActivity.class));
            handler.checkAchievements();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean opened = dialog instanceof TrophyDialog && dialog.isShowing();
            assertEquals("completed " + step[0], step[1] >= 0, opened);
            if (opened) {
                assertTrue(DailyChallengeStore.groups.get(0).achievements.get(step[1]).achieved);
                dialog.dismiss();
            }
            // The next step marks quizzes on the group that is now at index 0 of the store.
            month = DailyChallengeStore.groups.get(0);
        }
    }
}
