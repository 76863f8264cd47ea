/*
 * Toggles the operation picked on the exercise selection screen. A button's position in
 * actionButtons picks its sign from ACTIONS, and every button is then retinted through
 * SelectDifficultyListener.markPicked.
 */
package exerciseui;

import android.view.View;
import android.widget.Button;

import com.veltario.timestable.exercise.SelectExerciseActivity;

/**
 * Picks the operation of the buttons' order (+, -, x, ÷). Tapping the picked one again goes back
 * to mixed operations.
 */
public class ActionButtonListener implements View.OnClickListener {
    public static final String ACTIONS = "+-x÷";

    public final SelectExerciseActivity activity;
    public final Button button;

    public ActionButtonListener(SelectExerciseActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The button's index in actionButtons selects the sign, so the third button gives 'x'.
        char picked = ACTIONS.charAt(activity.actionButtons.indexOf(button));
        activity.action = activity.action == picked ? '?' : picked;
        for (Button other : activity.actionButtons) {
            // Only the tapped button is marked, and not even that one once the pick was cleared
            // back to '?'.
            SelectDifficultyListener.markPicked(activity, other, other == button && activity.action != '?');
        }
    }
}
