package reminders;

import java.util.Calendar;

public final class NotificationHelper {
    public static final String CHANNEL_ID = "daily_reminder";
    public static final int REMINDER_ID = 1;

    /**
     * Differs for each weekday and time, so the weekly alarms do not replace each other.
     */
    public static int getRequestCode(Calendar plan) {
        return plan.get(Calendar.DAY_OF_WEEK) * 10000 + plan.get(Calendar.HOUR_OF_DAY) * 100 + plan.get(Calendar.MINUTE);
    }

    /**
     * Without a plan every reminder has the same id, so a new one replaces the last.
     */
    public static int getId(Calendar plan) {
        return plan == null ? REMINDER_ID : getRequestCode(plan);
    }
}
