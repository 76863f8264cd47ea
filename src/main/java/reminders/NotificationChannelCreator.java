/*
 * Registers the reminder's notification channel from the constructor. Below Android O nothing
 * happens, because channels exist only from API 26.
 */
package reminders;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.veltario.timestable.R;

/**
 * Creates the channel of the daily reminder.
 */
public class NotificationChannelCreator {
    public NotificationChannelCreator(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotificationHelper.CHANNEL_ID,
                    context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notification_channel_description));
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this on every alarm does not add a second channel.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
