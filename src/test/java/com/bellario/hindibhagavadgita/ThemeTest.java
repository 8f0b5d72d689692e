/*
 * For each of six themes, taps a preview in Theme_Activity and checks that the index is stored
 * under "CHOICES" in "my_pref". It then checks that home is restarted with the "choice" extra and
 * paints the matching background and text colours. Choice 3 is also checked on Select_Activity and
 * Fav_shlok_Activity. The second test shows how the extra and the stored choice combine.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.bellario.hindibhagavadgita.Activities.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * Parallel with PREVIEW: tapping preview n must give background BG[n].
     */
    static final int[] BG = {R.drawable.eight, R.drawable.nine, R.drawable.one, R.drawable.four, R.drawable.threety, R.drawable.ten};
    static final int[] PREVIEW = {R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8};

    static int bg(Activity a, int id) {
        Drawable d = a.findViewById(id).getBackground();
        // Returns 0 when a view has no background, so a theme that sets none reads as 0.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static MainActivity home(Intent i) {
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    @Test public void pickedThemePaintsEveryScreen() {
        for (int n = 0; n < 6; n++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_theme).performClick();
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals(Theme_Activity.class.getName(), i.getComponent().getClassName());
            Theme_Activity themes = Robolectric.buildActivity(Theme_Activity.class, i).setup().get();
            themes.findViewById(PREVIEW[n]).performClick();
            assertEquals(n, themes.getSharedPreferences("my_pref", 0).getInt("CHOICES", -1));
            assertTrue(themes.isFinishing());
            i = shadowOf(themes).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(n, i.getIntExtra("choice", -1));
            // FLAG_ACTIVITY_CLEAR_TOP makes the restarted home replace the existing one instead of
            // stacking on top of it.
            assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            main = home(i);
            assertEquals(BG[n], bg(main, R.id.linear));
            // Only choice 3 switches the chapter number and description to white text.
            assertEquals(n == 3, main.titleView.getCurrentTextColor() == Color.WHITE);
            assertEquals(n == 3, main.descriptionView.getCurrentTextColor() == Color.WHITE);
            if (n == 3) {
                Activity select = Robolectric.buildActivity(Select_Activity.class,
                        new Intent(main, Select_Activity.class).putExtra("Chapter_ID", 1)).setup().get();
                assertEquals(BG[3], bg(select, R.id.appbar));
                assertEquals(BG[3], bg(select, R.id.lin));
                assertEquals(BG[3], bg(Robolectric.buildActivity(Fav_shlok_Activity.class).setup().get(), R.id.relate));
            }
        }
    }

    @Test public void choiceFiveMeansNotGiven() {
        // With choice 2 stored, extra 5 falls back to the stored choice (BG[2]), 4 overrides it
        // (BG[4]), and 9 matches no theme, so no background; each putExtra overwrites the same
        // intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", 0).edit().putInt("CHOICES", 2).commit();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertEquals(R.drawable.one, bg(home(i.putExtra("choice", 5)), R.id.linear));
        assertEquals(R.drawable.threety, bg(home(i.putExtra("choice", 4)), R.id.linear));
        assertEquals(0, bg(home(i.putExtra("choice", 9)), R.id.linear));
    }
}
