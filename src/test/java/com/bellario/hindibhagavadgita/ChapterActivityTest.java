/*
 * Robolectric tests of ChapterActivity opened on chapter 2 with Shlok_ID 1. Each test gets its own
 * activity from the field initialiser. The resume position, favourite toggle, share intent and
 * both back routes are therefore all checked from the same starting page. The assertions expect
 * chapter 2 to have two verses, with the texts shown for the second.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.bellario.hindibhagavadgita.Activities.ChapterActivity;
import com.bellario.hindibhagavadgita.Activities.Select_Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.screen.VerseFragment;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance of the class for each test method, so every test starts from a
     * freshly built activity.
     */
    ChapterActivity a = start();

    ChapterActivity start() {
        ChapterActivity c = Robolectric.buildActivity(ChapterActivity.class, new Intent(app, ChapterActivity.class)
                .putExtra("Chapter_ID", 2).putExtra("Shlok_ID", 1)).setup().get();
        // Idling the main looper runs any work posted during setup before the tests read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void showsVerseInFontSize() {
        assertEquals("अध्याय: 2 सांख्ययोग", ((TextView) a.findViewById(R.id.toolbarTitle)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("श्लोक 1", tabs.getTabAt(0).getText());
        assertEquals("श्लोक 2", tabs.getTabAt(1).getText());
        // Shlok_ID 1 acts as a zero-based page index: tab 1, labelled with verse 2, is selected,
        // and its page shows verse 2.2.
        assertEquals(1, tabs.getSelectedTabPosition());
        // instantiateItem on the adapter is used to reach the fragment for the current page, so
        // its text views can be read.
        VerseFragment f = (VerseFragment) a.viewPager.getAdapter().instantiateItem(a.viewPager, a.viewPager.getCurrentItem());
        TextView c = f.getView().findViewById(R.id.c), m = f.getView().findViewById(R.id.matlab);
        assertEquals("मूल पाठ 2.2\nदूसरी पंक्ति", c.getText().toString());
        assertEquals("अर्थ 2.2", m.getText().toString());
        // Verse and meaning are expected at 23sp; applyDimension converts that to pixels, the unit
        // getTextSize reports.
        float sp23 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 23, a.getResources().getDisplayMetrics());
        assertEquals(sp23, c.getTextSize(), 0.01);
        assertEquals(sp23, m.getTextSize(), 0.01);
    }

    @Test
    public void selectingTabStoresResumePosition() {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(app);
        // Opening on page 1 has already stored 1 under viepager_position. Selecting tab 0
        // overwrites it with 0 and stores chapter 2 under Chapter_position.
        assertEquals(1, p.getInt("viepager_position", -1));
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(0).select();
        assertEquals(0, p.getInt("viepager_position", -1));
        assertEquals(2, p.getInt("Chapter_position", -1));
    }

    @Test
    public void starTogglesFavourite() {
        // Favourites are kept in the favorite preferences file under chapter.verse keys, here 2.2
        // for the shown page. Each click flips the value and swaps the star drawable.
        SharedPreferences fav = app.getSharedPreferences("favorite", 0);
        ImageView star = a.findViewById(R.id.btn_rate);
        star.performClick();
        assertTrue(fav.getBoolean("2.2", false));
        assertEquals(R.drawable.ic_star_black_24dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertFalse(fav.getBoolean("2.2", true));
        assertEquals(R.drawable.ic_star_border_black_24dp, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareSendsVerse() {
        a.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Each expected part is also the failure message, so a failed check names the missing
        // piece.
        for (String part : new String[]{"मूल पाठ 2.2\nदूसरी पंक्ति", "अर्थ 2.2", "श्लोक 2", "अध्याय: 2 सांख्ययोग"})
            assertTrue(part, text.contains(part));
    }

    @Test
    public void backKeyAndArrowReturnToChapter() {
        // The back key must be reported as handled. A second activity is then started so that the
        // toolbar back arrow is tested on a separate activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ChapterActivity b = start();
        b.findViewById(R.id.back).performClick();
        // Both routes must start the selection screen for chapter 2 and finish the activity they
        // were used on.
        for (ChapterActivity x : new ChapterActivity[]{a, b}) {
            Intent next = shadowOf(x).getNextStartedActivity();
            assertEquals(Select_Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("Chapter_ID", 0));
            assertTrue(x.isFinishing());
        }
    }
}
