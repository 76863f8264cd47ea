package dailycalendar;

import dailydata.DailyChallengeDay;

/**
 * Told which reached day was picked, and whether it may be played without unlocking.
 */
public interface DailyDayListener {
    void setupDayActions(boolean unlocked, DailyChallengeDay day, int posOfView);
}
