/*
 * Shows a calendar of daily challenges grouped by month, loaded from DailyChallengeStore.
 * showMonth fills in a month's title, its star progress across three bars, its month achievements
 * and a seven-column grid of days, and the arrow listeners page between groups. setupDayActions
 * wires the play and unlock buttons for the chosen day. Play starts the first unfinished quiz with
 * its settings; unlock shows a rewarded ad, whose reward marks the day as unlocked and saves the
 * store. When the unlock_daily_challenges preference is set, an AdBase replaces the rewarded ad
 * and every day is playable. Progress is saved on every pause.
 */
package com.veltario.timestable.dailychallenge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;
import com.veltario.timestable.dailychallenge.quizes.DailyQuizTrueFalseActivity;

import dailydata.AchievementGroup;
import dailydata.DailyChallengeDay;
import dailydata.DailyChallengeStore;
import dailycalendar.DailyDayAdapter;
import dailycalendar.DailyDayListener;
import dailydata.DailyQuiz;
import dailycalendar.NextMonthListener;
import dailycalendar.PreviousMonthListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdBase;
import ads.AdCallback;
import ads.AdController;
import ads.RewardedAds;

public class DailyChallengeActivity extends MyAbstractActivity implements DailyDayListener, AdCallback {

    public TextView monthTitle;
    public ImageView prevMonthButton;
    public ImageView nextMonthButton;

    public TextView starCount;
    /**
     * Three entries each, added in initData in the order 1, 2, 3, so index i of every list belongs
     * to the same month achievement slot.
     */
    public ArrayList<TextView> achievementLimitLabels = new ArrayList<>();
    public ArrayList<ProgressBar> progressBars = new ArrayList<>();
    public ArrayList<ImageView> monthAchievementIcons = new ArrayList<>();
    public ArrayList<RelativeLayout> lockedOverlays = new ArrayList<>();

    public RecyclerView daysRecycler;

    public SharedPreferences preferences;

    public TextView unlockHint;
    public Button playButton;
    public Button unlockButton;
    public ProgressBar progressWaiting;

    /**
     * The day passed last to setupDayActions; onAdNotReady uses it to retry the unlock after its
     * delay.
     */
    public DailyChallengeDay currentDay;

    public AdController rewardedAd;

    /**
     * Month groups from the store. currentMonth indexes into them, and group 0 is the one whose
     * next-month arrow is hidden.
     */
    public List<AchievementGroup> achievementGroups;
    public int currentMonth;
    /**
     * Starts at -1 and is raised once for each matching day of group 0 in onCreate, then passed to
     * every DailyDayAdapter.
     */
    public int lastUnlockedIndex = -1;

    /**
     * Quiz settings copied into each quiz Intent; onCreate overwrites difficulty and the number
     * range from preferences.
     */
    public String quizCase = "dailyChallenge";
    public String difficulty = "difficultyBasic";
    public int numberMin = 1;
    public int numberMax = 10;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        preferences = getSharedPreferences("appUsing",Context.MODE_PRIVATE);
        // Missing preferences give 2 and 12. Stored values of exactly 1 or 10 are also raised, so
        // a saved range 1–10 becomes 2–12, while 3–9 passes unchanged.
        difficulty = preferences.getString("lastDifficulty","difficultyBasic");
        numberMin = preferences.getInt("lastDifficultyMin",2);
        numberMax = preferences.getInt("lastDifficultyMax",12);
        if(numberMin==1){
            numberMin=2;
        }
        if(numberMax==10){
            numberMax=12;
        }

        // A nonzero unlock_daily_challenges swaps the rewarded ad for an AdBase, which
        // updateUnlockState treats as every day being unlocked.
        int unlockDailyChallenges = preferences.getInt("unlock_daily_challenges", 0);
        if (unlockDailyChallenges>0) {
            rewardedAd = new AdBase(this);
        } else {
            rewardedAd = new RewardedAds(this, this,
                    getResources().getString(R.string.admob_rewarded_unlock_day));
        }

        DailyChallengeStore.load(this);
        achievementGroups = DailyChallengeStore.groups;
        currentMonth = 0;

        // Counts the days of the first group that are unlocked or have progress 0, starting from
        // -1; with 5 such days, lastUnlockedIndex ends at 4.
        List<DailyChallengeDay> days = achievementGroups.get(0).getDays();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).unlocked || days.get(i).progress == 0) {
                lastUnlockedIndex++;
            }
        }
        // Group 0 is shown first, matching currentMonth = 0; the arrow listeners receive this
        // activity so they can page to other groups.
        showMonth(achievementGroups.get(0));

        prevMonthButton.setOnClickListener(new PreviousMonthListener(this));
        nextMonthButton.setOnClickListener(new NextMonthListener(this));
    }

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_select);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_daily_challenge;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final String getTitleText() {
        return getString(R.string.daily_challenge);
    }

    @Override
    public final void initData() {
        monthTitle = findViewById(R.id.textview_month);
        prevMonthButton = findViewById(R.id.button_show_previous_month);
        nextMonthButton = findViewById(R.id.button_show_next_month);

        starCount = findViewById(R.id.textview_star_count);

        achievementLimitLabels.add((TextView) findViewById(R.id.textview_achievement_limit_1));
        achievementLimitLabels.add((TextView) findViewById(R.id.textview_achievement_limit_2));
        achievementLimitLabels.add((TextView) findViewById(R.id.textview_achievement_limit_3));

        progressBars.add((ProgressBar) findViewById(R.id.progress_1));
        progressBars.add((ProgressBar) findViewById(R.id.progress_2));
        progressBars.add((ProgressBar) findViewById(R.id.progress_3));

        monthAchievementIcons.add((ImageView) findViewById(R.id.month_achievement_1));
        monthAchievementIcons.add((ImageView) findViewById(R.id.month_achievement_2));
        monthAchievementIcons.add((ImageView) findViewById(R.id.month_achievement_3));

        lockedOverlays.add((RelativeLayout) findViewById(R.id.month_achievement_1_locked));
        lockedOverlays.add((RelativeLayout) findViewById(R.id.month_achievement_2_locked));
        lockedOverlays.add((RelativeLayout) findViewById(R.id.month_achievement_3_locked));

        daysRecycler = findViewById(R.id.rv_days);

        unlockHint = findViewById(R.id.textview_you_can_unlock);
        playButton = findViewById(R.id.button_play);
        unlockButton = findViewById(R.id.button_unlock);
        progressWaiting = findViewById(R.id.progress_waiting);
    }

    // A utility method for displaying the month achievements
    public final void setBarProgress(ProgressBar bar, int start, int end, int progress) {
        // The bar spans end - start units, and progress is measured from start. ProgressBar clamps
        // progress to the range 0 to max, so values outside the span show as empty or full.
        bar.setMax(end - start);
        bar.setProgress(progress);
    }

    // Method that updates achievements when a new month is shown
    public final void showMonth(AchievementGroup currentGroup) {
        // The title is the group's title resource followed by a space and its monthNumber.
        String monthText = getResources().getString(currentGroup.titleRes);
        monthText = monthText + " " + currentGroup.monthNumber;
        monthTitle.setText(monthText);

        // The arrows hide at the ends of the list: group 0 has no next month and the last index
        // has no previous one, so a single group hides both.
        if (currentGroup == achievementGroups.get(0)) {
            nextMonthButton.setVisibility(View.INVISIBLE);
        } else {
            nextMonthButton.setVisibility(View.VISIBLE);
        }
        if (currentMonth >= achievementGroups.size() - 1) {
            prevMonthButton.setVisibility(View.INVISIBLE);
        } else {
            prevMonthButton.setVisibility(View.VISIBLE);
        }

        // The group's limits list must hold at least three entries, because the label loop and the
        // bars below read indices 0 to 2.
        for (int i = 0; i < achievementLimitLabels.size(); i++) {
            achievementLimitLabels.get(i).setText("" + currentGroup.limits.get(i));
        }

        // Each bar covers the range between two limits; the bar clamps the progress to its range.
        int globalProgress = currentGroup.getProgress();
        int limit1 = currentGroup.limits.get(0);
        int progress1 = Math.min(globalProgress, limit1);
        setBarProgress(progressBars.get(0), 0, limit1, progress1);

        int limit2 = currentGroup.limits.get(1);
        int progress2 = Math.min(globalProgress - limit1, limit2);
        setBarProgress(progressBars.get(1), limit1, limit2, progress2);

        int limit3 = currentGroup.limits.get(2);
        int progress3 = Math.min(globalProgress - limit2, limit3);
        setBarProgress(progressBars.get(2), limit2, limit3, progress3);

        starCount.setText("" + currentGroup.getProgress());

        // Sorting the three sizes puts the smallest first, so the loop stops at the shortest list;
        // with 3 icons, 3 overlays and 2 achievements, only slots 0 and 1 are updated.
        int[] lengths = new int[] {monthAchievementIcons.size(),
                lockedOverlays.size(), currentGroup.achievements.size()};
        Arrays.sort(lengths);

        for (int i = 0; i < lengths[0]; i++) {
            boolean isAchieved = currentGroup.achievements.get(i).achieved;
            int rewardIcon = currentGroup.achievements.get(i).rewardRes;
            // An earned achievement hides its lock overlay and shows its reward icon; otherwise
            // the overlay is shown and the icon is left as it was.
            if (isAchieved) {
                lockedOverlays.get(i).setVisibility(View.INVISIBLE);
                monthAchievementIcons.get(i).setImageResource(rewardIcon);
            } else {
                lockedOverlays.get(i).setVisibility(View.VISIBLE);
            }
        }

        // -1 for the first group and 1 for every other, passed to the adapter together with
        // lastUnlockedIndex.
        int monthFlag;
        if (currentGroup == achievementGroups.get(0)) {
            monthFlag = -1;
        } else {
            monthFlag = 1;
        }

        // A new seven-column layout manager and adapter are built on every call, so switching
        // months replaces the whole grid.
        daysRecycler.setHasFixedSize(true);
        int spanCount = 7;
        GridLayoutManager llm = new GridLayoutManager(this, spanCount);
        daysRecycler.setLayoutManager(llm);
        DailyDayAdapter adapter = new DailyDayAdapter(this, this,
                currentGroup.getDays(), monthFlag, lastUnlockedIndex);
        daysRecycler.setAdapter(adapter);
    }

    public final void updateUnlockState(boolean unlocked) {
        // Play is offered when the day is unlocked or when rewardedAd is an AdBase, the case
        // onCreate picks for a nonzero unlock_daily_challenges; otherwise the hint and unlock
        // button take its place.
        if (unlocked || rewardedAd instanceof AdBase) {
            unlockHint.setVisibility(View.INVISIBLE);
            unlockButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
        } else {
            unlockHint.setVisibility(View.VISIBLE);
            unlockButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    //sets up what happens when the user presses the play or unlock button for a particular day
    public final void setupDayActions(boolean unlocked,
                                      final DailyChallengeDay day,
                                      final int posOfView) {
        // Both listeners are replaced on each call, so the buttons act on the latest day;
        // currentDay is kept for the delayed retry in onAdNotReady.
        updateUnlockState(unlocked);
        currentDay = day;

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                int quizNumber = -1;

                // Only the first two quizzes are checked, and the first with progress 0 is
                // launched; if neither has progress 0, a toast says all quizzes are done.
                for (int i = 0; i < 2; i++) {
                    if (day.quizzes.get(i).progress == 0) {
                        quizNumber = i;
                        break;
                    }
                }

                if (quizNumber >= 0) {
                    DailyQuiz nextQuiz = day.quizzes.get(quizNumber);
                    Class<?> nextActivityClass = nextQuiz.activityClass;

                    Intent nextIntent = new Intent(DailyChallengeActivity.this, nextActivityClass);
                    // The quiz is identified by month index, day position and quiz index, and the
                    // difficulty and number range set in onCreate are passed along with it.
                    nextIntent.putExtra("dailyQuiz", nextQuiz);
                    nextIntent.putExtra("dailyQuizMonth", currentMonth);
                    nextIntent.putExtra("dailyQuizDay", posOfView);
                    nextIntent.putExtra("dailyQuizQuiz", quizNumber);
                    nextIntent.putExtra("quizCase", quizCase);
                    nextIntent.putExtra("difficulty", difficulty);
                    nextIntent.putExtra("number_min", numberMin);
                    nextIntent.putExtra("number_max", numberMax);

                    // Only the true/false quiz screen also receives the hide extra.
                    if(nextActivityClass.getName().equals(DailyQuizTrueFalseActivity.class.getName())) {
                        nextIntent.putExtra("hide", 4);
                    }
                    startActivityWithAd(nextIntent);
                } else {
                    Toast.makeText(DailyChallengeActivity.this,
                            getResources().getString(R.string.all_daily_quizzes_done),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The day travels as payload so onRewardEarned unlocks that day even if another
                // day is selected before the reward arrives.
                if (rewardedAd != null) {
                    rewardedAd.setPayload(day);
                    rewardedAd.showAd();
                }
            }
        });
    }

    @Override
    public final void onRewardEarned(Object payload) {
        // Marks the rewarded day and saves the store at once, then refreshes the buttons and the
        // whole grid so the day's new state shows.
        DailyChallengeDay day = (DailyChallengeDay) payload;
        day.unlockedByAd = true;
        DailyChallengeStore.save(this);

        updateUnlockState(day.unlockedByAd);
        daysRecycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onAdNotReady() {
        // Shows a spinner and blocks taps for 3000 ms. After that, it shows the ad if one has
        // loaded, using currentDay as payload, or gives up with a toast.
        progressWaiting.setVisibility(View.VISIBLE);
        unlockButton.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                unlockButton.setClickable(true);
                if(rewardedAd.getRewardedAd()!=null){
                    rewardedAd.setPayload(currentDay);
                    rewardedAd.showAd();
                } else {
                    // On failure the button is tinted green, the spinner is hidden and a new
                    // RewardedAds replaces the old controller, so the next tap goes through the
                    // new instance.
                    unlockButton.setBackgroundTintList(ColorStateList.valueOf(
                            getResources().getColor(R.color.button_color_green)));
                    progressWaiting.setVisibility(View.GONE);
                    Toast.makeText(DailyChallengeActivity.this,
                            getResources().getString(R.string.no_ad_served),
                            Toast.LENGTH_SHORT).show();

                    rewardedAd = new RewardedAds(DailyChallengeActivity.this, DailyChallengeActivity.this,
                            getResources().getString(R.string.admob_rewarded_unlock_day));
                }
            }
        }, 3000);

    }

    @Override
    public final void onAdDismissed() {
        // Hides the spinner and re-enables the button that onAdNotReady may have left disabled.
        progressWaiting.setVisibility(View.GONE);
        unlockButton.setClickable(true);
    }

    // Save the current progress whenever the screen is paused
    @Override
    public final void onPause() {
        // Saving on every pause writes unlocks and progress to the store whenever the screen
        // leaves the foreground.
        super.onPause();
        DailyChallengeStore.save(this);
    }

}
