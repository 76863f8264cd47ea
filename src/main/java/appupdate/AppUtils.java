/*
 * Maps a Calendar's month to its month-name string resource. Calendar.MONTH counts from 0 for
 * January, so it indexes MONTH_NAMES directly: a calendar in March gives 2, which selects
 * month_march.
 */
package appupdate;

import com.veltario.timestable.R;

import java.util.Calendar;

public final class AppUtils {
    public static final int[] MONTH_NAMES = {R.string.month_january, R.string.month_february,
            R.string.month_march, R.string.month_april, R.string.month_may, R.string.month_june,
            R.string.month_july, R.string.month_august, R.string.month_september,
            R.string.month_october, R.string.month_november, R.string.month_december};

    public static int getMonthNameRes(Calendar calendar) {
        return MONTH_NAMES[calendar.get(Calendar.MONTH)];
    }
}
