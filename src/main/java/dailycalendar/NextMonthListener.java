package dailycalendar;

import android.view.View;

import com.veltario.timestable.dailychallenge.DailyChallengeActivity;

/**
 * Steps forward to the month after the one shown. Index 0 is the newest month.
 */
public class NextMonthListener implements View.OnClickListener {
    public final DailyChallengeActivity activity;

    public NextMonthListener(DailyChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DailyChallengeActivity a = activity;
        if (a.currentMonth > 0) {
            a.currentMonth--;
            a.showMonth(a.achievementGroups.get(a.currentMonth));
        }
    }
}
