/*
 * Shows two grids of achievements, one for exercises and one for tests, with two tab buttons that
 * switch between them. The base activity's initData looks up the tab buttons and RecyclerViews,
 * and onCreate then loads both achievement stores and binds each store's list to its own
 * two-column grid. onCreate also attaches a click listener to each tab and clicks the exercise tab
 * once so it starts selected. applyTheme and applyColors recolor a tab layout and its direct
 * children.
 */
package com.veltario.timestable.achievements;

import app.achievement.Achievement;
import achievementlist.AchievementsAdapter;
import app.store.ExerciseAchievementStore;
import achievementlist.ExerciseClickListener;
import app.store.TestAchievementStore;
import achievementlist.TestClickListener;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.MyAbstractActivity;
import com.veltario.timestable.R;

import java.util.List;

public class AchievementsActivity extends MyAbstractActivity {

    /**
     * Tab buttons and their grids; all four are assigned in initData, so they are null until that
     * runs.
     */
    public LinearLayout buttonExercises;
    public LinearLayout buttonTest;
    public RecyclerView rvExercise;
    public RecyclerView rvTest;

    @Override
    public final void onCreate(Bundle bundle) {
        // The views used below come from initData, so they must be assigned by the time this call
        // returns, or setupRecycler and the listener calls fail on null.
        super.onCreate(bundle);

        // Both stores are loaded before their static achievements lists are read on the next
        // lines, so each adapter receives loaded data.
        ExerciseAchievementStore.load(this);
        TestAchievementStore.load(this);

        setupRecycler(rvExercise, ExerciseAchievementStore.achievements);
        setupRecycler(rvTest, TestAchievementStore.achievements);

        buttonExercises.setOnClickListener(
                new ExerciseClickListener(this));
        buttonTest.setOnClickListener(
                new TestClickListener(this));
        // Simulates a tap on the exercise tab so its click listener runs once at start, giving the
        // same state as if the user had chosen that tab.
        buttonExercises.performClick();
    }

    /**
     * Colors a tab in the active style: background button_color_2 and content text_color_dark,
     * both read from resources and passed on to applyColors.
     */
    public static void applyTheme(AchievementsActivity activity, LinearLayout layout) {
        int activeTabBg = activity.getResources().getColor(com.veltario.timestable.R.color.button_color_2);
        int activeTabText = activity.getResources().getColor(com.veltario.timestable.R.color.text_color_dark);
        activity.applyColors(layout, activeTabBg, activeTabText);
    }

    @Override
    public final String getInterstitialAdId() {
        return getResources().getString(R.string.admob_interstitial_achievements);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_achievements;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final String getTitleText() {
        return getString(R.string.achievements);
    }

    @Override
    public final void initData() {
        buttonExercises = findViewById(R.id.button_exercises);
        buttonTest = findViewById(R.id.button_test);

        rvExercise = findViewById(R.id.rv_achievements_exercise);
        rvTest = findViewById(R.id.rv_achievements_test);
    }

    /**
     * Tints the background of parent. A Button gets the foreground as its text color, and any
     * other parent must be a ViewGroup or the cast fails. Only direct children are recolored:
     * ImageViews through a color filter, and TextViews, Buttons included, through their text
     * color. Nested layouts are left unchanged.
     */
    public final void applyColors(View parent, int background, int foreground) {
        parent.setBackgroundTintList(ColorStateList.valueOf(background));
        if (parent instanceof Button) {
            ((Button) parent).setTextColor(foreground);
        } else {
            ViewGroup parentLayout = (ViewGroup) parent;
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View view = parentLayout.getChildAt(i);
                if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(foreground);
                } else if (view instanceof TextView) {
                    ((TextView) view).setTextColor(foreground);
                }
            }
        }
    }

    /**
     * Shows the list in a two-column grid with a new adapter on each call; setHasFixedSize tells
     * the RecyclerView that item changes do not alter its own size.
     */
    public final void setupRecycler(RecyclerView rv, List<Achievement> ach) {
        rv.setHasFixedSize(true);
        GridLayoutManager llm = new GridLayoutManager(this, 2);
        rv.setLayoutManager(llm);
        AchievementsAdapter adapter = new AchievementsAdapter(this, ach);
        rv.setAdapter(adapter);
    }
}
