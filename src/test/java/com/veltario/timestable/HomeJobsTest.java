/*
 * Drives the home screen and the daily challenge through real launches. Most tests seed stored
 * state first: they change months through the store's static groups and save them, or they write
 * "appUsing" preferences such as the last visit. They then launch a screen and reload the store to
 * see what the app wrote back. Helpers at the bottom open today's quiz, compare question sets and
 * pick a day that is reached but locked. Because the store is static, each test reloads it with
 * storedMonth instead of trusting objects it already holds.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.dailychallenge.DailyChallengeActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuiz4ButtonsActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizBalanceActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizCorrespondingPartsActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizInputAnswerActivity;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizTrueFalseActivity;
import com.veltario.timestable.exercise.SelectExerciseActivity;
import com.veltario.timestable.learn.SelectLearnActivity;
import com.veltario.timestable.notifications.NotificationReceiverNewDay;
import com.veltario.timestable.quiz.QuizActivity;
import com.veltario.timestable.result.ResultActivity;
import com.veltario.timestable.test.SelectTestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.AdBase;
import ads.RewardedAds;
import app.dialog.MoreAppsDialog;
import app.dialog.PurchaseDialog;
import app.dialog.QuizFailedDialog;
import countdown.QuizCountdown;
import questions.Question2;
import app.dialog.TrophyDialog;
import dailydata.AchievementGroup;
import dailydata.DailyChallengeDay;
import dailydata.DailyChallengeStore;
import dailydata.DailyQuiz;
import dialogs.OptionsDialog;
import timestable.ui.AnalyticsLogger;
import timestable.ui.SoundPlayer;

public class HomeJobsTest extends AppTestSupport {
    /**
     * Zero-based index of today in a month's day list, e.g. the 15th is index 14.
     */
    static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    /**
     * Reloads the store before reading, so the test sees what the app saved rather than groups it
     * changed itself; index 0 is the newest month.
     */
    static AchievementGroup storedMonth(int index) {
        DailyChallengeStore.load(RuntimeEnvironment.getApplication());
        return DailyChallengeStore.groups.get(index);
    }

    /**
     * Writes the static groups back, so that changes the test made to loaded months reach the next
     * screen it launches.
     */
    static void saveStore() {
        DailyChallengeStore.save(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the stored last visit to now moved by amount units of field, e.g. (MONTH, -2) is two
     * months back; the next home launch compares today against it.
     */
    static void lastVisit(int field, int amount) {
        Calendar visit = Calendar.getInstance();
        visit.add(field, amount);
        prefs("appUsing").edit().putLong("lastVisit", visit.getTimeInMillis()).apply();
    }

    /**
     * Under Robolectric the list has no size until it is measured and laid out; the fixed 1000 by
     * 4000 layout makes it bind view holders, so the cell for day can be looked up by adapter
     * position.
     */
    static View dayCell(DailyChallengeActivity screen, int day) {
        RecyclerView days = screen.findViewById(R.id.rv_days);
        days.measure(0, 0);
        days.layout(0, 0, 1000, 4000);
        return days.findViewHolderForAdapterPosition(day).itemView;
    }

    @Test
    public void theHomeScreenShowsTheMonthsTheBadgeAndTheWeekAndOpensEveryPart() {
        startApp();
        // The key suffix is Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, so this puts
        // four quizzes on today's weekday before the home screen is built again.
        prefs("appUsing").edit().putInt("quizCount_" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK), 4).apply();
        MainActivity home = launch(MainActivity.class, null);
        Calendar month = Calendar.getInstance();
        assertEquals(home.getString(appupdate.AppUtils.getMonthNameRes(month)), home.currentMonthText.getText().toString());
        // Calendar.add wraps January back to December of the year before, so the previous month's
        // name is right in January too.
        month.add(Calendar.MONTH, -1);
        assertEquals(home.getString(appupdate.AppUtils.getMonthNameRes(month)), home.previousMonthText.getText().toString());
        assertEquals("2", home.notificationText.getText().toString());
        assertEquals(View.VISIBLE, home.notificationText.getVisibility());

        View chart = home.findViewById(R.id.layout_chart);
        int[] bars = {R.id.bar_sunday, R.id.bar_monday, R.id.bar_tuesday, R.id.bar_wednesday, R.id.bar_thursday, R.id.bar_friday, R.id.bar_saturday};
        // The bars array starts at Sunday, so DAY_OF_WEEK minus one maps Sunday (1) to index 0 and
        // Saturday (7) to 6.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        ImageView todayBar = home.findViewById(bars[today]);
        // Today's bar, which has counts, fills the chart's measured height and takes the light
        // tint; the next weekday, wrapping from Saturday to Sunday through % 7, has no count set
        // here and stays at the minimum height.
        assertEquals(chart.getMeasuredHeight(), todayBar.getLayoutParams().height);
        assertEquals(home.getResources().getColor(R.color.text_color_light), todayBar.getBackgroundTintList().getDefaultColor());
        assertEquals((int) home.getResources().getDimension(R.dimen.chart_min_height),
                ((ImageView) home.findViewById(bars[(today + 1) % 7])).getLayoutParams().height);

        // Each tap takes the next started intent from home, so every button must have started its
        // own screen before the next tap reads the queue.
        tap(home, R.id.button_daily_challenge, DailyChallengeActivity.class);
        tap(home, R.id.button_exercises, SelectExerciseActivity.class);
        tap(home, R.id.button_learn, SelectLearnActivity.class);
        tap(home, R.id.button_test, SelectTestActivity.class);
        // Settings, more apps and purchase open dialogs rather than screens, so they are checked
        // through the latest dialog.
        home.findViewById(R.id.button_settings).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionsDialog);
        home.findViewById(R.id.button_more_apps).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreAppsDialog);
        home.findViewById(R.id.button_purchase).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PurchaseDialog);
        home.findViewById(R.id.button_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.veltario.timestable",
                shadowOf(home).getNextStartedActivity().getData().toString());
        home.findViewById(R.id.button_share).performClick();
        // Share starts a chooser, and the send intent it carries is read from EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.veltario.timestable"));
    }

    @Test
    public void aNewMonthIsAddedAndAMonthLongGoneIsClosed() {
        Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        startApp();
        // Leaves a single group from two months ago and dates the last visit there, so the next
        // home launch has to fill the months in between.
        DailyChallengeStore.groups.clear();
        DailyChallengeStore.groups.add(AnalyticsLogger.getInstance(RuntimeEnvironment.getApplication()).makeMonth(twoMonthsAgo, false));
        saveStore();
        lastVisit(Calendar.MONTH, -2);

        launch(MainActivity.class, null);

        // After the launch the newest group is this month, and every day of the group from two
        // months ago is marked done.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), storedMonth(0).month);
        for (AchievementGroup month : DailyChallengeStore.groups) {
            if (month.month == twoMonthsAgo.get(Calendar.MONTH)) {
                for (DailyChallengeDay day : month.getDays()) {
                    assertTrue(day.done);
                }
            }
        }

        // A last visit in October of last year: its October to December keep last year's number and days.
        Calendar lastYear = Calendar.getInstance();
        // The first of October last year; the store then holds only that month and the last visit
        // is dated on it.
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.OCTOBER, 1);
        DailyChallengeStore.groups.clear();
        DailyChallengeStore.groups.add(AnalyticsLogger.getInstance(RuntimeEnvironment.getApplication()).makeMonth(lastYear, false));
        saveStore();
        prefs("appUsing").edit().putLong("lastVisit", lastYear.getTimeInMillis()).apply();

        launch(MainActivity.class, null);

        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(thisMonth, storedMonth(0).month);
        // This year's months from January to now (thisMonth + 1 groups) plus last year's October,
        // November and December; in March (2) that is 3 + 3 = 6 groups.
        assertEquals(thisMonth + 4, DailyChallengeStore.groups.size());
        for (int i = thisMonth + 1; i < thisMonth + 4; i++) {
            AchievementGroup month = DailyChallengeStore.groups.get(i);
            // Indices thisMonth + 1 to thisMonth + 3 hold December, November and October; for i =
            // thisMonth + 1 the expected month is 11 + thisMonth + 1 - i = 11.
            assertEquals(Calendar.DECEMBER + thisMonth + 1 - i, month.month);
            // With the day fixed at the 1st, setting each month keeps the calendar in last year,
            // so it gives the expected year and day count, e.g. 31 days for December.
            lastYear.set(Calendar.MONTH, month.month);
            assertEquals(lastYear.get(Calendar.YEAR), month.monthNumber);
            assertEquals(lastYear.getActualMaximum(Calendar.DAY_OF_MONTH), month.getDays().size());
        }
    }

    @Test
    public void aVisitOnANewDayCountsItAndOpensTheDaysWhoseFirstQuizWasSolved() {
        startApp();
        AchievementGroup month = storedMonth(0);
        // Clears done on every day and marks only today's first quiz as solved (status 1), so any
        // day marked done afterwards was marked by the launch.
        for (DailyChallengeDay day : month.getDays()) {
            day.done = false;
        }
        month.getDays().get(TODAY).quizzes.get(0).status = 1;
        // A day without quizzes, here the day before, moves no other day.
        DailyChallengeDay quizless = month.getDays().get(Math.max(TODAY - 1, 0));
        quizless.quizzes.clear();
        quizless.quizTotal = 0;
        saveStore();
        // With four days counted and a last visit yesterday, the launch counts a new day, giving
        // 5.
        prefs("appUsing").edit().putInt("kDays", 4).apply();
        lastVisit(Calendar.DAY_OF_YEAR, -1);
        // Clearing the log makes entry 0 the launch's first analytics event, days_in_use_5.
        ShadowLog.clear();

        launch(MainActivity.class, null);

        assertEquals(5, prefs("appUsing").getInt("kDays", 0));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("days_in_use_5"));
        // The new-day pass covers the days from the 2nd to today: on the 1st it has none to mark.
        if (TODAY >= 1) {
            DailyChallengeDay today = storedMonth(0).getDays().get(TODAY);
            assertTrue(today.done);
            assertTrue(today.unlocked);
            // The next day must stay not done; on the last day of the month there is no next day
            // to check.
            assertTrue(TODAY + 1 == storedMonth(0).getDays().size() || !storedMonth(0).getDays().get(TODAY + 1).done);
        }
    }

    @Test
    public void aNewWeekClearsTheWeeksQuizCounts() {
        startApp();
        for (int day = 1; day <= 7; day++) {
            prefs("appUsing").edit().putInt("quizCount_" + day, 3).apply();
        }
        // Eight days back always lies in an earlier week; the default of -1 makes a removed key
        // fail, so each count must be written back as 0.
        lastVisit(Calendar.DAY_OF_YEAR, -8);
        launch(MainActivity.class, null);
        for (int day = 1; day <= 7; day++) {
            assertEquals(0, prefs("appUsing").getInt("quizCount_" + day, -1));
        }
    }

    @Test
    public void theDailyReminderIsSetForEveryWeekdayAndPostsAnEquation() {
        startApp();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Seven alarms, one for each weekday, each at 11:20, repeating every seven days and due in
        // the future.
        assertEquals(7, scheduled.size());
        Set<Integer> requestCodes = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(20, at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            requestCodes.add(shadowOf(alarm.operation).getRequestCode());
        }
        // Distinct request codes keep the seven pending intents apart, so none replaces another.
        assertEquals(7, requestCodes.size());

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        boolean sawEquation = false;
        // Posts again, up to 30 times, until a text matches the shape of an equation with a
        // question mark, such as "3 × ?  = 21" with two spaces before the equals sign; every post
        // must open SplashActivity on an existing channel.
        for (int i = 0; i < 30 && !sawEquation; i++) {
            new NotificationReceiverNewDay().onReceive(RuntimeEnvironment.getApplication(), new Intent());
            Notification posted = shadowOf(notifications).getAllNotifications().get(0);
            String text = shadowOf(posted).getContentText().toString();
            sawEquation = text.matches("\\S+ \\S \\S+  = \\S+") && text.contains("?");
            assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
            assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        }
        assertTrue(sawEquation);
        // However many times it posted, one notification remains, so the posts replace one
        // another.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void theSettingsSwitchTurnsTheSoundsOff() {
        MainActivity home = startApp();
        home.findViewById(R.id.button_settings).performClick();
        Switch sound = ShadowDialog.getLatestDialog().findViewById(R.id.switch_sound);
        assertTrue(sound.isChecked());
        // The first click turns sound off; clearPlayed drops earlier plays, so only this playSound
        // could count.
        sound.performClick();
        SoundPlayer player = SoundPlayer.getInstance(home);
        shadowOf(player.soundPool).clearPlayed();
        player.playSound(player.successSoundId);
        assertFalse(shadowOf(player.soundPool).wasResourcePlayed(R.raw.app_tone_success));
        sound.performClick();
        player.playSound(player.successSoundId);
        assertTrue(shadowOf(player.soundPool).wasResourcePlayed(R.raw.app_tone_success));
    }

    @Test
    public void theDailyChallengeShowsTheMonthAndPlaysToday() {
        DailyChallengeActivity screen = tap(startApp(), R.id.button_daily_challenge, DailyChallengeActivity.class);
        AchievementGroup month = screen.achievementGroups.get(0);
        // The title is the month's name and this year; a fresh month shows 0 stars, 30 as the
        // second achievement's limit, 10 as the first bar's maximum and the third trophy locked.
        assertEquals(screen.getString(month.titleRes) + " " + Calendar.getInstance().get(Calendar.YEAR), screen.monthTitle.getText().toString());
        assertEquals("0", screen.starCount.getText().toString());
        assertEquals("30", ((TextView) screen.findViewById(R.id.textview_achievement_limit_2)).getText().toString());
        assertEquals(10, ((ProgressBar) screen.findViewById(R.id.progress_1)).getMax());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.month_achievement_3_locked).getVisibility());
        // The newest month has no next month, so its button is hidden.
        assertEquals(View.INVISIBLE, screen.nextMonthButton.getVisibility());
        assertEquals(month.getDays().size(), ((RecyclerView) screen.findViewById(R.id.rv_days)).getAdapter().getItemCount());
        // On a first start only this year's months exist, so paging back is tried only after
        // January.
        if (screen.achievementGroups.size() > 1) {
            screen.prevMonthButton.performClick();
            assertEquals(1, screen.currentMonth);
            assertEquals(View.VISIBLE, screen.nextMonthButton.getVisibility());
            screen.nextMonthButton.performClick();
            assertEquals(0, screen.currentMonth);
        }

        dayCell(screen, TODAY).performClick();
        assertEquals(View.VISIBLE, screen.playButton.getVisibility());
        screen.playButton.performClick();
        // Play starts the activity class of today's first quiz and passes today's index and the
        // "dailyChallenge" case.
        Intent quiz = shadowOf(screen).getNextStartedActivity();
        assertEquals(month.getDays().get(TODAY).quizzes.get(0).activityClass.getName(), quiz.getComponent().getClassName());
        assertEquals(TODAY, quiz.getIntExtra("dailyQuizDay", -1));
        assertEquals("dailyChallenge", quiz.getStringExtra("quizCase"));

        // With every quiz of the day at progress 1, play shows a toast instead of starting a quiz.
        for (DailyQuiz done : month.getDays().get(TODAY).quizzes) {
            done.progress = 1;
        }
        screen.playButton.performClick();
        assertEquals(screen.getString(R.string.all_daily_quizzes_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFinishedDailyQuizIsStoredAsDoneAndCanOpenAMonthTrophy() {
        startApp();
        AchievementGroup month = storedMonth(0);
        // Marks the first quiz of nine days other than today as solved; solving today's quiz then
        // makes ten, the first bar's maximum, and opens the first trophy but not the second.
        for (int day = 0, done = 0; done < 9; day++) {
            if (day != TODAY) {
                month.getDays().get(day).quizzes.get(0).status = 1;
                done++;
            }
        }
        saveStore();
        QuizActivity quiz = openToday();
        QuizJobsTest.answerAll(quiz, true);

        Dialog trophy = ShadowDialog.getLatestDialog();
        assertTrue(trophy instanceof TrophyDialog);
        // The trophy's OK button leads on to the result screen, which reports ten right answers.
        trophy.findViewById(R.id.button_ok).performClick();
        assertEquals(10, follow(quiz, ResultActivity.class).rightAnswers);
        // Today's quiz is stored as solved with its ten questions, and the day's progress becomes
        // 1.
        DailyQuiz stored = storedMonth(0).getDays().get(TODAY).quizzes.get(0);
        assertEquals(1, stored.status);
        assertEquals(10, stored.questions.size());
        assertEquals(1, storedMonth(0).getDays().get(TODAY).progress);
        assertTrue(storedMonth(0).achievements.get(0).achieved);
        assertFalse(storedMonth(0).achievements.get(1).achieved);
    }

    @Test
    public void aDailyQuizRunsOnOneCountdownAndReusesItsStoredQuestions() {
        startApp();
        DailyQuiz today = storedMonth(0).getDays().get(TODAY).quizzes.get(0);
        today.activityClass = DailyQuizCorrespondingPartsActivity.class;
        saveStore();
        DailyQuizCorrespondingPartsActivity first = (DailyQuizCorrespondingPartsActivity) openToday();
        assertTrue(first.timer instanceof QuizCountdown);
        // 5000 * 10 * 65 / 100 gives 32500 ms; idling 200 ms past it lets the countdown end and
        // the failed dialog show.
        assertEquals(5000 * 10 * 65 / 100, first.timer.duration);
        idle(first.timer.duration + 200);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuizFailedDialog);

        // Reopening today after the failure brings back the same operand and operator set.
        assertEquals(texts(first.questions), texts(openToday().questions));

        // Every kind keeps the numbers of a quiz that was left, though its screen got a copy.
        for (Class<?> kind : new Class<?>[] {DailyQuiz4ButtonsActivity.class, DailyQuizBalanceActivity.class,
                DailyQuizInputAnswerActivity.class, DailyQuizTrueFalseActivity.class}) {
            today = storedMonth(0).getDays().get(TODAY).quizzes.get(0);
            today.activityClass = kind;
            today.operands = null;
            today.questions = null;
            saveStore();
            assertEquals(texts(openToday().questions), texts(openToday().questions));
        }
    }

    /**
     * Opens today's quiz as a user would: the daily challenge, today's cell, then play; the raw
     * Class cast lets the stored activity class serve as the type that follow expects.
     */
    static QuizActivity openToday() {
        DailyChallengeActivity screen = launch(DailyChallengeActivity.class, null);
        dayCell(screen, TODAY).performClick();
        screen.playButton.performClick();
        return (QuizActivity) follow(screen, (Class) storedMonth(0).getDays().get(TODAY).quizzes.get(0).activityClass);
    }

    /**
     * Order and duplicates do not count: each question becomes first operand, operator and second
     * operand joined into one string in a set.
     */
    static Set<String> texts(List<Question2> questions) {
        Set<String> texts = new HashSet<>();
        for (Question2 q : questions) {
            texts.add(q.getFirstOperand() + q.getOperator() + q.getSecondOperand());
        }
        return texts;
    }

    /**
     * The day after today, wrapping to day 0 on the last day of the month, e.g. index 29 of a
     * 30-day month gives 0.
     */
    static int lockedDay() {
        return (TODAY + 1) % storedMonth(0).getDays().size();
    }

    @Test
    public void aRewardedAdUnlocksAReachedDay() {
        startApp();
        int day = lockedDay();
        // A done day counts as reached; with neither unlock flag set it shows its lock and offers
        // the unlock button instead of play.
        storedMonth(0).getDays().get(day).done = true;
        saveStore();
        DailyChallengeActivity screen = launch(DailyChallengeActivity.class, null);
        dayCell(screen, day).performClick();
        assertEquals(View.VISIBLE, screen.unlockButton.getVisibility());
        assertEquals(View.INVISIBLE, screen.playButton.getVisibility());
        assertEquals(View.VISIBLE, dayCell(screen, day).findViewById(R.id.image_lock).getVisibility());

        // After the unlock click the day opens at once and unlockedByAd is saved to the store.
        screen.unlockButton.performClick();
        assertEquals(View.VISIBLE, screen.playButton.getVisibility());
        assertEquals(View.INVISIBLE, dayCell(screen, day).findViewById(R.id.image_lock).getVisibility());
        assertTrue(storedMonth(0).getDays().get(day).unlockedByAd);
    }

    @Test
    public void withoutAnAdTheUnlockWaitsOnceThenSaysSo() {
        startApp();
        int day = lockedDay();
        storedMonth(0).getDays().get(day).done = true;
        saveStore();
        DailyChallengeActivity screen = launch(DailyChallengeActivity.class, null);
        ((RewardedAds) screen.rewardedAd).rewardedAd = null;
        dayCell(screen, day).performClick();
        screen.unlockButton.performClick();
        assertEquals(View.VISIBLE, screen.progressWaiting.getVisibility());
        idle(3100);
        assertEquals(screen.getString(R.string.no_ad_served), ShadowToast.getTextOfLatestToast());
        assertFalse(storedMonth(0).getDays().get(day).unlockedByAd);
    }

    @Test
    public void boughtDailyChallengesOpenEveryReachedDayWithoutAnAd() {
        startApp();
        // 1000000 is the value a restored purchase writes; with daily challenges bought, a reached
        // day opens without the lock or the unlock button.
        prefs("appUsing").edit().putInt("unlock_daily_challenges", 1000000).apply();
        int day = lockedDay();
        storedMonth(0).getDays().get(day).done = true;
        saveStore();
        DailyChallengeActivity screen = launch(DailyChallengeActivity.class, null);
        assertTrue(screen.rewardedAd instanceof AdBase);
        assertEquals(View.INVISIBLE, dayCell(screen, day).findViewById(R.id.image_lock).getVisibility());
        dayCell(screen, day).performClick();
        assertEquals(View.VISIBLE, screen.playButton.getVisibility());
        assertEquals(View.INVISIBLE, screen.unlockButton.getVisibility());
    }
}
