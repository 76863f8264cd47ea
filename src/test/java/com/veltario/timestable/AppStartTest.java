/*
 * Checks what the first start through the splash screen leaves behind: the trial counts in the
 * "appUsing" preferences and the month groups that the daily challenge store reloads.
 */
package com.veltario.timestable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

import java.util.Calendar;

import dailydata.DailyChallengeStore;

public class AppStartTest extends AppTestSupport {
    @Test
    public void firstStartGrantsTrialsAndBuildsThisYearsMonths() {
        MainActivity home = startApp();

        SharedPreferences appUsing = prefs("appUsing");
        // The first start grants three trial interstitials and one unlock each of extra time and
        // second chances, and turns firstOpen off.
        assertEquals(3, appUsing.getInt("adsTrialInterstitial", 0));
        assertEquals(1, appUsing.getInt("unlock_extra_time", 0));
        assertEquals(1, appUsing.getInt("unlock_second_chances", 0));
        assertFalse(appUsing.getBoolean("firstOpen", true));

        DailyChallengeStore.load(home);
        Calendar now = Calendar.getInstance();
        // One group for each month from January to now, newest first; in April (MONTH 3) that is
        // four groups with month 3, 2, 1, 0, each holding this year in monthNumber.
        assertEquals(now.get(Calendar.MONTH) + 1, DailyChallengeStore.groups.size());
        for (int i = 0; i < DailyChallengeStore.groups.size(); i++) {
            assertEquals(now.get(Calendar.MONTH) - i, DailyChallengeStore.groups.get(i).month);
            assertEquals(now.get(Calendar.YEAR), DailyChallengeStore.groups.get(i).monthNumber);
        }
        // Today's entry in the newest group is already done after the first start.
        assertTrue(DailyChallengeStore.groups.get(0).getDays().get(now.get(Calendar.DAY_OF_MONTH) - 1).done);
    }
}
