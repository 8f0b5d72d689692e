/*
 * Opens settings from the home screen's settings button, then checks the font size preference
 * against verse text and verse-list rows. For each option it sets the value and builds new verse
 * and list activities, then checks their text size in sp. The preference is read when a screen is
 * created, so a fresh activity is built after each change.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import com.bellario.hindibhagavadgita.Activities.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static void assertSp(int sp, Activity a, int id) {
        TextView t = a.findViewById(id);
        // TextView keeps its size in pixels, so sp is converted with the activity's display
        // metrics; 0.01 absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, a.getResources().getDisplayMetrics()), t.getTextSize(), 0.01);
    }

    static Activity open(Class<? extends Activity> c, int chapter) {
        Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)
                .putExtra("Chapter_ID", chapter).putExtra("Shlok_ID", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test public void fontSizeSettingSizesVersesAndList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_settings).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings_Activity.class.getName(), i.getComponent().getClassName());
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ListPreference size = screen.findPreference("setting_title_font_size");
        // Medium is the starting value when nothing has been stored.
        assertEquals("Medium", size.getValue());
        assertNotNull(screen.findPreference("daily_notification_hin"));
        assertNotNull(screen.findPreference("last_shloka_pos"));
        String[] values = {"Small", "Medium", "Large"};
        // Parallel with values: Small is 20 sp, Medium 23, Large 25.
        int[] sp = {20, 23, 25};
        for (int k = 0; k < 3; k++) {
            // ListPreference saves the new value to preferences, so the activities built next pick
            // it up.
            size.setValue(values[k]);
            Activity verse = open(ChapterActivity.class, 2);
            assertSp(sp[k], verse, R.id.c);
            assertSp(sp[k], verse, R.id.matlab);
            assertSp(sp[k], open(Select_Activity.class, 2), R.id.chapter_name);
        }
    }
}
