package dailycalendar;

import android.view.View;

import com.veltario.timestable.dailychallenge.DailyChallengeActivity;

/**
 * Steps back to the month before the one shown. Index 0 is the newest month.
 */
public class PreviousMonthListener implements View.OnClickListener {
    public final DailyChallengeActivity activity;

    public PreviousMonthListener(DailyChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DailyChallengeActivity a = activity;
        if (a.currentMonth < a.achievementGroups.size() - 1) {
            a.currentMonth++;
            a.showMonth(a.achievementGroups.get(a.currentMonth));
        }
    }
}
