/*
 * Builds the home screen: it wires each menu button to its listener, shows the current and
 * previous month names, and on every creation updates the stored daily-challenge months and visit
 * counters by comparing the saved last visit with today. It then saves today as the last visit,
 * shows a badge with the quizzes still open in the current challenge day, draws the weekly chart
 * and schedules seven weekly reminder alarms. Last, it starts a consent information request and an
 * app update check; the install state listener shows an install snackbar once a download finishes.
 */
package com.veltario.timestable;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ads.ConsentFailureListener;
import ads.ConsentManager;
import ads.DelegateHolder;

import app.callbacks.DailyChallengeClickListener;
import app.callbacks.SelectExerciseClickListener;
import app.callbacks.SelectLearnClickListener;
import activitylisteners.OpenMoreAppsListener;
import activitylisteners.OpenPurchaseListener;
import app.callbacks.OptionsDialogClickListener;
import app.callbacks.SelectTestClickListener;
import activitylisteners.UpdateAvailableListener;
import app.callbacks.RateAppClickListener;
import activitylisteners.ShareAppListener;

import appupdate.AppUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dailydata.DailyChallengeDay;
import dailydata.AchievementGroup;
import dailydata.DailyChallengeStore;
import dailydata.DailyQuiz;

import timestable.ui.AnalyticsLogger;
import timestable.ui.ChartLayoutListener;
import timestable.ui.SoundPlayer;
import timestable.ui.WeeklyChart;

import reminders.NotificationChannelCreator;
import reminders.NotificationHelper;

import util.Logger2;

import com.veltario.timestable.notifications.NotificationReceiverNewDay;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import consent.RequestParameters;

import consentsdk.ConsentInfoClient;
import consentsdk.ConsentInfoLoader;
import consentsdk.ConsentSdk;

import snackbarui.ActionClickWrapper;

import tasks.ConsentRequestTask;

import updatecheck.ResumeUpdateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The home menu activity with the daily challenge, learning, tests and exercises.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Opened on the "appUsing" file, which the base activity and the splash screen also read and
     * write, for example the trial ad count and the purchase flags.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Set once in onCreate and compared with the saved last visit to decide which month, day and
     * week updates run.
     */
    public Calendar today;

    public TextView currentMonthText, previousMonthText;
    public Button dailyChallengeButton;

    public TextView notificationText;
    public LinearLayout learnButton, testButton, exercisesButton;

    public CardView settingsButton, purchaseButton, moreAppsButton, shareButton, rateButton;
    public AppUpdateManager updateManager; // Handles app updates
    /**
     * Created with the activity so that registerListener in onCreate and onResume and
     * unregisterListener in onStop all receive this same instance.
     */
    public UpdateStateListener updateListener = new UpdateStateListener();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        currentMonthText = findViewById(R.id.current_month);
        previousMonthText = findViewById(R.id.previous_month);
        dailyChallengeButton = findViewById(R.id.button_daily_challenge);
        notificationText = findViewById(R.id.textview_notification);

        exercisesButton = findViewById(R.id.button_exercises);
        learnButton = findViewById(R.id.button_learn);
        testButton = findViewById(R.id.button_test);

        settingsButton = findViewById(R.id.button_settings);
        moreAppsButton = findViewById(R.id.button_more_apps);
        purchaseButton = findViewById(R.id.button_purchase);
        rateButton = findViewById(R.id.button_rate);
        shareButton = findViewById(R.id.button_share);

        preferences = getSharedPreferences("appUsing", MODE_PRIVATE);
        // One editor is kept for the first-launch keys, the day counter and the last visit, and
        // each batch is committed with apply.
        preferencesEditor = preferences.edit();

        /**
         * Remove the shadow under the action bar, if there is one.
         */
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setElevation(0.0F);
        }

        dailyChallengeButton.setOnClickListener(new DailyChallengeClickListener(this));
        exercisesButton.setOnClickListener(new SelectExerciseClickListener(this));
        learnButton.setOnClickListener(new SelectLearnClickListener(this));
        testButton.setOnClickListener(new SelectTestClickListener(this));
        /**
         * Settings, more apps, purchase, rate and share buttons
         */
        settingsButton.setOnClickListener(new OptionsDialogClickListener(this));
        moreAppsButton.setOnClickListener(new OpenMoreAppsListener(this));
        purchaseButton.setOnClickListener(new OpenPurchaseListener(this));
        rateButton.setOnClickListener(new RateAppClickListener(this));
        shareButton.setOnClickListener(new ShareAppListener(this));

        // Display current month and previous month
        Calendar instance = Calendar.getInstance();
        String currentMonthString = getResources().getString(
                AppUtils.getMonthNameRes(instance)
        );
        currentMonthText.setText(currentMonthString);

        // Stepping back one month also rolls the year, so in January the previous month shown is
        // December.
        instance.add(Calendar.MONTH, -1);
        String previousMonthString = getResources().getString(
                AppUtils.getMonthNameRes(instance)
        );
        previousMonthText.setText(previousMonthString);

        today = Calendar.getInstance();

        // The flag defaults to true, so this block runs only until firstOpen has been saved as
        // false. Three trial interstitials make the base activity choose the trial ad controller
        // while that stored count is above zero.
        if (preferences.getBoolean("firstOpen", true)) { // first launch of the app
            preferencesEditor.putInt("adsTrialInterstitial", 3);
            /**
             * Grant one extra time and one second chance.
             */
            preferencesEditor.putInt("unlock_extra_time", 1);
            preferencesEditor.putInt("unlock_second_chances", 1);
            preferencesEditor.putBoolean("firstOpen", false);
            // grab the first visit timestamp
            preferencesEditor.putLong("firstVisit", Calendar.getInstance().getTimeInMillis());
            preferencesEditor.apply();
        }

        // Called for its effect on the shared sound player; the returned instance is not kept.
        SoundPlayer.getInstance(this);

        /**
         * Build daily challenges for this month and the earlier months of this year
         */
        AnalyticsLogger challengeMaker = AnalyticsLogger.getInstance(this);
        Log.d("DailyChallengeMaker", "makeDailyChallengeList()");
        // The store is loaded with the logger's delegate used as a Context, and months are
        // generated only when nothing was loaded.
        DailyChallengeStore.load((Context) challengeMaker.delegate);
        if (DailyChallengeStore.groups.size() == 0) {
            Calendar monthCalendar = Calendar.getInstance();
            ArrayList<AchievementGroup> months = new ArrayList<>();
            months.add(challengeMaker.makeMonth(monthCalendar, false));
            // MONTH is zero-based, so it equals the number of earlier months in this year: in May
            // (4) the loop adds April back to January, giving five groups with the current month
            // at index 0, which the later steps read as groups.get(0). Only the current month is
            // made with false.
            int sizeLimit = monthCalendar.get(Calendar.MONTH);
            Log.d("DailyChallengeMaker", "sizeLimit: " + sizeLimit);
            for (int m = 0; m < sizeLimit; m++) {
                monthCalendar.add(Calendar.MONTH, -1);
                months.add(challengeMaker.makeMonth(monthCalendar, true));
            }
            DailyChallengeStore.groups = months;
            DailyChallengeStore.save((Context) challengeMaker.delegate);
        }

        Calendar lastVisit = Calendar.getInstance();
        // With no saved visit this is the epoch, which the first two checks exclude by requiring a
        // positive time.
        lastVisit.setTimeInMillis(preferences.getLong("lastVisit", 0));

        /**
         * 1. There was a past visit in an earlier month - create the new month
         */
        if (lastVisit.getTimeInMillis() > 0 && (lastVisit.get(Calendar.MONTH) < today.get(Calendar.MONTH) ||
                lastVisit.get(Calendar.YEAR) < today.get(Calendar.YEAR))) {
            // storedMonth is the month of group 0, the newest group saved.
            AnalyticsLogger monthMaker = AnalyticsLogger.getInstance(this);
            Calendar calendar = today;
            Log.d("DailyChallengeMaker", "createNewMonth()");
            DailyChallengeStore.load((Context) monthMaker.delegate);
            int currentMonth = calendar.get(Calendar.MONTH);
            int storedMonth = DailyChallengeStore.groups.get(0).month;
            // A gap of more than one month closes the stored month: stored March (2) and current
            // June (5) differ by 3, so every day of March is marked done before filling, while
            // March to April differs by 1 and leaves it open.
            if (Math.abs(currentMonth - storedMonth) > 1) {
                for (DailyChallengeDay day : DailyChallengeStore.groups.get(0).getDays()) {
                    day.done = true;
                }
            }
            // Same year: fill from storedMonth up to the current month with false. Across a year
            // change the first call runs up to December of the last visit's year with true, then
            // the second starts from January minus one, that is -1, up to the current month with
            // false.
            if (lastVisit.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                monthMaker.fillMonths(calendar, storedMonth, currentMonth, false);
            } else {
                // finish the old year first, then fill the new one
                Calendar yearEnd = (Calendar) lastVisit.clone();
                yearEnd.set(Calendar.MONTH, Calendar.DECEMBER);
                monthMaker.fillMonths(yearEnd, storedMonth, yearEnd.get(Calendar.MONTH), true);
                yearEnd.set(Calendar.MONTH, Calendar.JANUARY);
                monthMaker.fillMonths(calendar, yearEnd.get(Calendar.MONTH) - 1, calendar.get(Calendar.MONTH), false);
            }
            DailyChallengeStore.save((Context) monthMaker.delegate);
        }

        /**
         * 2. The app was in use on a different day (or year). Count the days in use and enable the new day
         */
        if (lastVisit.getTimeInMillis() > 0 && (lastVisit.get(Calendar.YEAR) < today.get(Calendar.YEAR) ||
                lastVisit.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))) {
            Calendar calendar = today;
            // The counter defaults to -1, so the first new day after the first launch stores 0; an
            // event named days_in_use_N is logged at 5, 10, 15 and so on, and the kDays != 0 test
            // stops an event at 0, since 0 % 5 is also 0.
            int kDays = preferences.getInt("kDays", -1);
            kDays++;
            // Committed by the apply that follows the lastVisit put further down.
            preferencesEditor.putInt("kDays", kDays);

            // getInstanceAlt gives a logger whose delegate is cast to FirebaseAnalytics, while
            // getInstance gives one whose delegate is used as a Context.
            AnalyticsLogger analytics = AnalyticsLogger.getInstanceAlt(this);
            if (kDays != 0 && kDays % 5 == 0) {
                Bundle eventParams = new Bundle();
                eventParams.putInt("day_int", kDays);
                eventParams.putString("day_string", "" + kDays);
                ((FirebaseAnalytics) analytics.delegate).logEvent("days_in_use_" + kDays, eventParams);
            }

            AnalyticsLogger dayMaker = AnalyticsLogger.getInstance(this);
            DailyChallengeStore.load((Context) dayMaker.delegate);
            int todayNumber = calendar.get(Calendar.DAY_OF_MONTH);
            Log.d("DailyChallengeMaker", "enableNewDay(), todayNumber: " + todayNumber);
            List<DailyChallengeDay> days = DailyChallengeStore.groups.get(0).getDays();
            // Days are walked from index 1 up to the day before today, capped by the list size: on
            // the 4th with 31 entries d runs 1 to 3. Each past day with quizzes is marked done,
            // and also unlocked when its first quiz has solved == 1; days with quizTotal 0 are
            // left unchanged.
            int min = Math.min(todayNumber, days.size());
            for (int d = 1; d < min; d++) {
                if (days.get(d).quizTotal != 0) {
                    if (days.get(d).quizzes.get(0).solved == 1) {
                        days.get(d).unlocked = true;
                    }
                    days.get(d).done = true;
                }
            }
            DailyChallengeStore.save((Context) dayMaker.delegate);
        }

        /**
         * 3. a new week started - reset the quiz counts
         */
        if (lastVisit.get(Calendar.YEAR) < today.get(Calendar.YEAR)
                || lastVisit.get(Calendar.WEEK_OF_YEAR) < today.get(Calendar.WEEK_OF_YEAR)) {
            // This check has no positive-time guard, so with no saved visit the epoch year is
            // earlier than today and the counts are reset on the first launch too. WEEK_OF_YEAR
            // starts again each year, so a later year alone is enough. The local editor shadows
            // the field but writes to the same "appUsing" file.
            SharedPreferences.Editor preferencesEditor =
                    getSharedPreferences("appUsing", MODE_PRIVATE).edit();
            // Seven keys, quizCount_1 to quizCount_7, are set to 0.
            for (int i = 0 ; i < 7; i++) {
                preferencesEditor.putInt("quizCount_" + (i + 1), 0);
            }
            preferencesEditor.apply(); // new start
        }

        // Grab the current time for future reopenings
        preferencesEditor.putLong("lastVisit", Calendar.getInstance().getTimeInMillis());
        // Saved only after the three checks, so each of them compares against the previous visit
        // rather than this one.
        preferencesEditor.apply();

        // After the updates above, group 0 is the current month.
        List<DailyChallengeDay> monthDays = DailyChallengeStore.groups.get(0).getDays();

        /**
         * Show the number of unsolved quizzes of the current daily challenge as a notification
         */
        int totalDays = 0; // days that are done or have no quizzes are skipped
        // The count of skipped entries from index 1 becomes the index of the day read next: if
        // entries 1 and 2 are done or empty and entry 3 is not, totalDays is 2 and
        // monthDays.get(2) is read.
        for (int i = 1; i < monthDays.size(); i++) {
            totalDays += (monthDays.get(i).done || monthDays.get(i).quizTotal == 0) ?  1 : 0;
        }
        int remainingComplete = 0;
        for (DailyQuiz quiz : monthDays.get(totalDays).quizzes) {
            remainingComplete += quiz.solved;
        }

        // The solved values of that day's quizzes are summed and taken from 2: a sum of 1 shows a
        // badge of 1, and a sum of 2 or more leaves the badge as the layout set it.
        remainingComplete = 2 - remainingComplete;
        if (remainingComplete > 0) {
            notificationText.setText("" + remainingComplete);
            notificationText.setVisibility(View.VISIBLE);
        }

        /**
         * Draw weekly chart
         */
        WeeklyChart chart = new WeeklyChart(this);
        // The chart is handed to a global layout listener, which the view tree calls after layout,
        // once the chart's view has its size.
        chart.chartLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ChartLayoutListener(chart));

        // prep a batch of plans for weekly reminders with weekday, time
        new NotificationChannelCreator(this);
        Intent intent;
        PendingIntent pendingIntent;
        AlarmManager manager;
        for (int id = 0; id < 7; id++) {
            Calendar plan = Calendar.getInstance();
            // Each plan takes day number id of the current week at 11:20:00 local time.
            plan.set(Calendar.DAY_OF_WEEK, id);
            plan.set(Calendar.HOUR_OF_DAY, 11);
            plan.set(Calendar.MINUTE, 20);
            plan.set(Calendar.SECOND, 0);
            // A time already past this week is set for next week, so it does not fire at once.
            if (plan.before(Calendar.getInstance())) {
                plan.add(Calendar.DAY_OF_YEAR, 7);
            }

            intent = new Intent(this, NotificationReceiverNewDay.class);

            // FLAG_UPDATE_CURRENT updates an existing matching PendingIntent; from Android 12 a
            // mutability flag is required, so FLAG_IMMUTABLE is added there.
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                flag |= PendingIntent.FLAG_IMMUTABLE;
            }
            // Alarms set with an equal PendingIntent replace one another, so the request code
            // taken from the plan decides whether a plan gets its own alarm or replaces an earlier
            // one.
            pendingIntent = PendingIntent.getBroadcast(
                    this,
                    NotificationHelper.getRequestCode(plan),
                    intent,
                    flag
            );

            manager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (manager != null) {
                // RTC_WAKEUP uses wall-clock time and wakes the device; 604800000 ms is 7 × 24 ×
                // 60 × 60 × 1000, one week.
                manager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        plan.getTimeInMillis(),
                        604800000L, pendingIntent // repeat every week
                );
            }
        }

        /**
         * Request an update of the consent information
         */
        ConsentManager consentManager = new ConsentManager(this);
        // tagForUnderAge is set on the builder before the parameters are built from it.
        RequestParameters.Builder paramsBuilder = new RequestParameters.Builder();
        paramsBuilder.tagForUnderAge = false;
        RequestParameters params = new RequestParameters(paramsBuilder);
        // The client is stored on the manager as well as in infoClient, and its loader supplies
        // the executor used below.
        ConsentInfoClient infoClient = consentManager.consentInformation =
                ConsentSdk.from(getApplicationContext()).getConsentInformation();
        Activity activity = (Activity) consentManager.context;
        DelegateHolder successListener = new DelegateHolder(consentManager);
        ConsentFailureListener failureListener = new ConsentFailureListener();
        ConsentInfoLoader loader = infoClient.loader;
        // The request task runs through the loader's executor and reports to the success holder
        // wrapping the manager or to the failure listener.
        loader.executor.execute(new ConsentRequestTask(loader, activity, params, successListener, failureListener));

        /**
         * Check for an app update and listen for install state changes
         */
        updateManager = AppUpdateManagerFactory.create(this);
        // The update info result goes to UpdateAvailableListener; the install state listener
        // registered next shows the snackbar once a download reaches DOWNLOADED.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateAvailableListener(this));
        updateManager.registerListener(updateListener);
    }

    /**
     * Inner, not static, so it can call showUpdateReadySnackbar on its activity; statuses other
     * than DOWNLOADED are ignored.
     */
    public class UpdateStateListener implements InstallStateUpdatedListener {
        @Override
        public final void onStateUpdate(InstallState updateStatus) {
            // Handle update status changes
            if (updateStatus.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateReadySnackbar();
            }
        }
    }

    /**
     * Builds an indefinite snackbar whose install action calls completeUpdate.
     */
    public final void showUpdateReadySnackbar() {
        View contentView = findViewById(android.R.id.content);
        final String message = getResources().getString(R.string.new_app_is_ready);

        // Find a CoordinatorLayout or the content frame to hold the snackbar
        ViewGroup parentGroup = null;
        View current = contentView;
        // Walks up from the content view: a CoordinatorLayout is taken at once, a FrameLayout with
        // the content id ends the walk, and any other FrameLayout is remembered as a fallback
        // while the walk goes on to the root. With neither kind found the method throws
        // IllegalArgumentException.
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) current;
                    break;
                }
                parentGroup = (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Snackbar snackbar = Snackbar.make(parentGroup, message, Snackbar.LENGTH_INDEFINITE);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(message);

        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE); // show until dismissed

        String action = getResources().getString(R.string.install);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                updateManager.completeUpdate(); // Restart the app to apply the new update
            }
        };

        // The action view comes from the same content layout as the message; a non-empty label
        // shows it with a wrapped click listener, and an empty one hides it and clears the action.
        Button actionButton =
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
                        .getActionView();
        if (!TextUtils.isEmpty(action)) {
            snackbar.setAction(action, onClickListener);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(action);

            // Set after setAction, so this wrapper replaces the listener that setAction installed.
            actionButton.setOnClickListener(
                    new ActionClickWrapper(snackbar, onClickListener)
            );

        } else {
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(null);
            snackbar.setAction(null, null);
        }

        // Show the snackbar
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with a result other than RESULT_OK is logged; every result is
        // still passed to super.
        if (requestCode == 100 && resultCode != RESULT_OK) {
            // The update was cancelled
            Logger2.getInstance().log("App Update Cancelled");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onStop unregisters the listener, so it is registered again on return.
        updateManager.registerListener(updateListener);
        // The update info is checked again on each resume through ResumeUpdateListener.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new ResumeUpdateListener(this));
    }

    @Override
    public final void onStop() {
        // The null check keeps onStop from failing if onCreate ended before the manager was
        // created.
        if (updateManager != null) {
            updateManager.unregisterListener(updateListener);
        }
        super.onStop();
    }
}
