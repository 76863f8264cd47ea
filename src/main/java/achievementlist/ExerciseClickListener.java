/*
 * Switches the achievements screen to its exercise list. onClick passes the exercise list and tab
 * to showTab as the ones to show, and the test list and tab as the others. TestClickListener calls
 * the same method with the roles swapped.
 */
package achievementlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltario.timestable.R;
import com.veltario.timestable.achievements.AchievementsActivity;

/**
 * Shows the exercise trophies and marks their tab.
 */
public class ExerciseClickListener implements View.OnClickListener {
    public final AchievementsActivity activity;

    public ExerciseClickListener(AchievementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        showTab(activity, activity.rvExercise, activity.buttonExercises, activity.rvTest, activity.buttonTest);
    }

    /**
     * Shows one list and removes the other from the layout with GONE. It then styles the picked
     * tab through applyTheme and paints the other tab in the unpicked button color with light
     * text.
     */
    public static void showTab(AchievementsActivity a, RecyclerView list, LinearLayout tab,
                               RecyclerView otherList, LinearLayout otherTab) {
        list.setVisibility(View.VISIBLE);
        otherList.setVisibility(View.GONE);
        AchievementsActivity.applyTheme(a, tab);
        a.applyColors(otherTab, a.getResources().getColor(R.color.button_color_select_difficulty),
                a.getResources().getColor(R.color.text_color_light));
    }
}
