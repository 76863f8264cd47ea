/*
 * Shows each incoming Firebase Cloud Messaging message that has a notification payload as a local
 * notification. Tapping the notification opens MainActivity. onMessageReceived logs the sender and
 * drops data-only messages. It then builds the tap intent and the notification, makes sure the
 * channel exists on Android 8.0 and later, and posts it.
 */
package com.veltario.timestable.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.veltario.timestable.MainActivity;
import com.veltario.timestable.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage){

        Log.d("MyFirebaseMessaging", "From: " + remoteMessage.getFrom() );
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMessaging", "Message Notification Body: " + remoteMessage.getNotification().getBody() );
        } else {
            // data-only messages have nothing to show
            return;
        }

        // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every activity
        // above it before this intent is delivered.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; Android 12 and later also need
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity( this , 0 , intent , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE );

        Uri defSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder and the NotificationChannel below use the same channel id, so the two must
        // match. On Android 8.0 and later a notification posted to a channel that does not exist
        // is not shown.
        String channelId = "Math Brainstorm";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle( remoteMessage.getNotification().getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setAutoCancel( true );
        // The builder's sound only takes effect below Android 8.0; from then on the channel's
        // settings decide sound, lights and importance.
        builder.setSound(defSound);
        builder.setContentIntent(pendingIntent);

        // get the notification manager
        NotificationManager manager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );

        //for android Oreo and next
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every message still leaves one.
            NotificationChannel channel = new NotificationChannel( channelId ,
                    "Quick Brainstorm" ,
                    NotificationManager.IMPORTANCE_DEFAULT );

            channel.setDescription(getString(R.string.notification_channel_description));
            channel.enableLights( true );
            channel.setLightColor( Color.YELLOW );
            channel.setLockscreenVisibility( Notification.VISIBILITY_PUBLIC );
            manager.createNotificationChannel( channel );
        }
        // The fixed id 0 means each new message replaces the notification left from the previous
        // one instead of adding another.
        manager.notify( 0 , builder.build() );
    }


}
