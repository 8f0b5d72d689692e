/*
 * Robolectric tests of the daily verse notification, and of how ChapterActivity chooses its
 * chapter from intent extras. The first test switches on the preference and checks the single
 * repeating alarm that MainActivity schedules. It then runs the receiver by hand and follows the
 * notification's intent into ChapterActivity, checking that screen against the chapters.json
 * asset. The second test shows which extra wins when several chapter extras are present.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;
import app.model.Chapter;
import app.model.ChapterList;
import com.bellario.hindibhagavadgita.Activities.*;
import com.bellario.hindibhagavadgita.Utils.AlarmReceiver;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens a ChapterActivity with the given intent and returns its toolbar title, which starts
     * with the chosen chapter number.
     */
    String title(Intent i) {
        ChapterActivity c = Robolectric.buildActivity(ChapterActivity.class, i).setup().get();
        return ((TextView) c.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    @Test public void dailyAlarmPostsVerseOfTheDay() throws Exception {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // With the preference unset, creating MainActivity schedules no alarm; after the
        // preference is set, a second creation must schedule exactly one alarm.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("daily_notification_hin", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, set.size());
        ScheduledAlarm alarm = set.get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertNotEquals(0, alarm.getWindowLengthMs()); // inexact
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fire.getComponent().getClassName());

        // The receiver is called directly instead of waiting for the alarm, and then the channel
        // and the first posted notification are read back from the shadow manager.
        new AlarmReceiver().onReceive(app, fire);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("1000123"));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("1000123", n.getChannelId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChapterActivity.class.getName(), open.getComponent().getClassName());
        // The notification's chapter number is looked up in the chapters.json asset, so the
        // expected title and verse count come from data rather than fixed strings.
        int no = open.getIntExtra("daily_Chap_no", 0);
        Chapter chapter = null;
        for (Chapter c : new Gson().fromJson(new InputStreamReader(app.getAssets().open("chapters.json"), "UTF-8"), ChapterList.class).chapters)
            if (c.id == no) chapter = c;
        assertNotNull("no chapter " + no, chapter);
        ChapterActivity verse = Robolectric.buildActivity(ChapterActivity.class, open).setup().get();
        assertEquals("अध्याय: " + no + " " + chapter.name, ((TextView) verse.findViewById(R.id.toolbarTitle)).getText().toString());
        assertTrue(verse.viewPager.getCurrentItem() < chapter.shloks.size());
    }

    /**
     * Extras are added one at a time to the same intent, so each later title shows the new extra
     * winning over those already present: daily_Chap_no beats Chap_position, which beats
     * Chapter_ID.
     */
    @Test public void dailyChapterBeatsPositionBeatsId() {
        Intent i = new Intent(app, ChapterActivity.class).putExtra("Chapter_ID", 3);
        assertTrue(title(i).startsWith("अध्याय: 3 "));
        assertTrue(title(i.putExtra("Chap_position", 5)).startsWith("अध्याय: 5 "));
        assertTrue(title(i.putExtra("daily_Chap_no", 7)).startsWith("अध्याय: 7 "));
    }
}
