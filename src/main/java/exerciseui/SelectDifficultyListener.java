/*
 * Handles the three difficulty buttons of the exercise selection screen. Each listener holds a
 * series index into the parallel arrays DIFFICULTIES, NUMBER_MIN and NUMBER_MAX and writes the
 * matching values to the activity. markPicked, which the operation buttons also use, tints a
 * button as picked or not.
 */
package exerciseui;

import android.view.View;

import com.veltario.timestable.R;
import com.veltario.timestable.exercise.SelectExerciseActivity;

/**
 * Picks basic, medium or advanced with its range of numbers, and marks the picked button.
 */
public class SelectDifficultyListener implements View.OnClickListener {
    public static final String[] DIFFICULTIES = {"difficultyBasic", "difficultyMedium", "difficultyAdvanced"};
    public static final int[] NUMBER_MIN = {1, 2, 10};
    public static final int[] NUMBER_MAX = {10, 20, 30};

    public final SelectExerciseActivity activity;
    public final int series;

    public SelectDifficultyListener(SelectExerciseActivity activity, int series) {
        this.activity = activity;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        activity.difficulty = DIFFICULTIES[series];
        // Series 1 sets medium with numbers from 2 to 20. series must be 0, 1 or 2 to stay inside
        // all three arrays.
        activity.numberMin = NUMBER_MIN[series];
        activity.numberMax = NUMBER_MAX[series];
        // Every difficulty button is retinted, so the one picked earlier goes back to the unpicked
        // colors.
        for (View button : activity.difficultyButtons) {
            markPicked(activity, button, button == v);
        }
    }

    /**
     * A picked button gets button_color_2 with dark text; the others get the select-difficulty
     * color with light text.
     */
    public static void markPicked(SelectExerciseActivity activity, View button, boolean picked) {
        activity.tintView(button,
                activity.getResources().getColor(picked ? R.color.button_color_2 : R.color.button_color_select_difficulty),
                activity.getResources().getColor(picked ? R.color.text_color_dark : R.color.text_color_light));
    }
}
