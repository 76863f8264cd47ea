/*
 * Restyles every operation button so only the tapped one looks picked, then rebuilds both lesson
 * lists for the sign that button stands for.
 */
package learnui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import com.veltario.timestable.R;
import com.veltario.timestable.learn.SelectLearnActivity;

/**
 * Shows the lessons of the tapped operation: tables 1 to 10, and 11 to 20 under "more".
 */
public class OperatorButtonListener implements View.OnClickListener {
    public final SelectLearnActivity activity;
    public final Button button;

    public OperatorButtonListener(SelectLearnActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The button's position in actionButtons picks the sign, so that list must hold the
        // buttons in the order +, -, x, ÷ and must contain this button.
        char sign = "+-x÷".charAt(activity.actionButtons.indexOf(button));
        for (Button other : activity.actionButtons) {
            boolean picked = other == button;
            other.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(
                    picked ? R.color.button_color_2 : R.color.button_color_select_difficulty)));
            other.setTextColor(activity.getResources().getColor(picked ? R.color.text_color_dark : R.color.text_color_light));
        }
        // Both recyclers are rebuilt on every tap, so the advanced list already matches the new
        // operation while it is still hidden.
        activity.setupRecycler(activity.basicRecyclerView, SelectLearnActivity.buildLearnCards(activity, sign, 1, 10));
        activity.setupRecycler(activity.advancedRecyclerView, SelectLearnActivity.buildLearnCards(activity, sign, 11, 20));
    }
}
