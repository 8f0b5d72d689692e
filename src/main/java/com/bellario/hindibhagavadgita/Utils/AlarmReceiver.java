package com.bellario.hindibhagavadgita.Utils;

import a.h.d.e_2;
import a.h.d.f_2;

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

/**
 * Posts the daily verse notification. Tapping it opens ChapterActivity with a random chapter
 * number.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // This channel id must match the one registered below on API 26 and later.
        f_2 notification = new f_2(context.getApplicationContext(), "1000123");
        int max = 17;
        int min = 0;
        // nextInt(17) returns 0 to 16, and adding min 0 leaves that range unchanged.
        int ran = new Random().nextInt(max);
        int range = ran + min;
        Intent intentGoToChapter = new Intent(context.getApplicationContext(), ChapterActivity.class);
        intentGoToChapter.putExtra("daily_Chap_no", range);
        intentGoToChapter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Create the PendingIntent
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, intentGoToChapter, PendingIntent.FLAG_UPDATE_CURRENT
        );

        e_2 bigTextStyle = new e_2();
        bigTextStyle.e = f_2.a("श्रीमद् भगवत गीता");
        bigTextStyle.b = f_2.a("आज का श्लोक");
        notification.f = contentIntent;
        notification.N.icon =R.mipmap.ic_launcher_round;
        notification.d = f_2.a("श्रीमद्\u200dभगवद्\u200dगीता");
        notification.p = f_2.a("आज का श्लोक");
        notification.l = 2;
        notification.a(true);
        notification.a(bigTextStyle);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Registering the same id again does not
        // reset the user's settings for that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "1000123";
            String channelName = "NOTIFICATION_BHAGAWAD_HIN";
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            chan.enableVibration(true);
            chan.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            notificationManager.createNotificationChannel(chan);

            notification.I = channelId;
        }

        // The fixed id 0 makes each new notification replace the previous one.
        notificationManager.notify(0, notification.a());


    }
}
