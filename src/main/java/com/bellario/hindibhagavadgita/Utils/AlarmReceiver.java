/*
 * Posts a daily-verse notification when its broadcast arrives. It picks a random chapter from 1 to
 * 18 and places that number in an intent to ChapterActivity, wrapped in a PendingIntent that opens
 * it on tap. On Android O and later, it first registers a high-importance channel with a vibration
 * pattern and attaches the notification to that channel.
 */
package com.bellario.hindibhagavadgita.Utils;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bellario.hindibhagavadgita.Activities.ChapterActivity;
import com.bellario.hindibhagavadgita.R;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The channel id here must match the one registered below for O and later.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context.getApplicationContext(), "1000123");
        int max = 18;
        int min = 1;
        // nextInt(18) returns 0 to 17, and adding min 1 gives chapters 1 to 18 (there is no chapter 0).
        int ran = new Random().nextInt(max);
        int chapterNo = ran + min;
        Intent intentGoToChapter = new Intent(context.getApplicationContext(), ChapterActivity.class);
        // ChapterActivity receives the chosen chapter under "daily_Chap_no".
        intentGoToChapter.putExtra("daily_Chap_no", chapterNo);
        intentGoToChapter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Create the PendingIntent
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, intentGoToChapter, PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText("श्रीमद् भगवत गीता");
        bigTextStyle.setBigContentTitle("आज का श्लोक");
        notification.setContentIntent(contentIntent);
        notification.setSmallIcon(R.mipmap.ic_launcher_round);
        notification.setContentTitle("श्रीमद्\u200dभगवद्\u200dगीता");
        notification.setSubText("आज का श्लोक");
        notification.setPriority(NotificationCompat.PRIORITY_MAX);
        notification.setAutoCancel(true);
        notification.setStyle(bigTextStyle);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "1000123";
            String channelName = "NOTIFICATION_BHAGAWAD_HIN";
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            chan.enableVibration(true);
            // Values are millisecond durations that alternate off and on, starting with a 100 ms
            // wait.
            chan.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            // Creating a channel whose id already exists does not add a second channel, so this is
            // repeated on every broadcast.
            notificationManager.createNotificationChannel(chan);

            notification.setChannelId(channelId);
        }

        // Id 0 is fixed, so each new notification replaces the previous one instead of stacking.
        notificationManager.notify(0, notification.build());


    }
}
