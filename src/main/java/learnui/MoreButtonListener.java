/*
 * Toggles the advanced lesson list on each tap, working from the list's current visibility instead
 * of keeping a flag of its own.
 */
package learnui;

import android.view.View;

import com.veltario.timestable.learn.SelectLearnActivity;

/**
 * Shows or hides the lessons from 11 on.
 */
public class MoreButtonListener implements View.OnClickListener {
    public final SelectLearnActivity activity;

    public MoreButtonListener(SelectLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View more = activity.advancedRecyclerView;
        // GONE, not INVISIBLE, so the hidden list gives up its space in the layout.
        more.setVisibility(more.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
