/*
 * On each alarm broadcast it registers the channel, picks one of two message variants at random,
 * and posts a notification whose id, title and text come from the subclass. A tap opens the splash
 * screen and removes the notification, and onNotificationShown runs after posting.
 */
package reminders;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.veltario.timestable.R;
import com.veltario.timestable.SplashActivity;

import java.util.Random;

/**
 * Posts a reminder when its alarm fires. The subclass gives the id, title and text; buildCase
 * picks one of its two kinds at random. A tap opens the app.
 */
public abstract class NotificationReceiverBase extends BroadcastReceiver {
    public Context context;

    public abstract int getNotificationId();

    public abstract String getTitle(int buildCase);

    public abstract String buildMessage(int buildCase);

    public abstract void onNotificationShown();

    public abstract void onNotificationDismissed();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored in a field so the subclass hooks can use the context while this broadcast is
        // being handled.
        this.context = context;
        int buildCase = new Random().nextInt(2);
        // From API 26 on, the channel has to exist before notify, or the notification is not
        // shown.
        new NotificationChannelCreator(context);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
        // refreshes the existing intent with request code 0 instead of adding another.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getTitle(buildCase))
                .setContentText(buildMessage(buildCase))
                .setAutoCancel(true)
                .setContentIntent(open);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(getNotificationId(), builder.build());
        onNotificationShown();
    }
}
