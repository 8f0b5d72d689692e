/*
 * Checks that the quotes list and the teachings text show their content. It also checks that each
 * screen saves its scroll position on pause into the "com.bhagwad_gita_hin" preferences and
 * restores it on the next start. Every start() builds a new activity, so restoring can rely only
 * on the stored value.
 */
package com.bellario.hindibhagavadgita;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellario.hindibhagavadgita.Activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuotesTeachingsTest {
    /**
     * The file both screens write to, under different keys: quotes store a long, teachings an int.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.bhagwad_gita_hin", 0);

    <T extends android.app.Activity> ActivityController<T> start(Class<T> c) {
        ActivityController<T> a = Robolectric.buildActivity(c).setup();
        // idle(), not idleFor: the clock stays below ScrollView's 250 ms animation gap, so
        // smoothScrollTo scrolls at once (Robolectric draws no frames to run an animation).
        shadowOf(getMainLooper()).idle();
        return a;
    }

    String row(Quotes_Activity q, int i) {
        return ((TextView) q.recyclerView.getChildAt(i).findViewById(R.id.quote)).getText().toString();
    }

    @Test
    public void quotesInOrderAndScrollRestored() {
        ActivityController<Quotes_Activity> c = start(Quotes_Activity.class);
        Quotes_Activity q = c.get();
        assertEquals(30, q.recyclerView.getAdapter().getItemCount());
        // Each quote's text begins with its 1-based number, so a prefix check proves the list is
        // in order.
        for (int i = 0; i < 30; i++) assertTrue(q.quoteAdapter.quotes.get(i).text.startsWith((i + 1) + ". "));
        assertTrue(row(q, 0).startsWith("1. "));
        LinearLayoutManager lm = (LinearLayoutManager) q.recyclerView.getLayoutManager();
        lm.scrollToPosition(29);
        shadowOf(getMainLooper()).idle();
        // After jumping to index 29, the last laid-out row must be quote 30.
        assertTrue(row(q, q.recyclerView.getChildCount() - 1).startsWith("30. "));
        c.pause();
        int pos = lm.findFirstVisibleItemPosition();
        assertTrue(pos > 0);
        // The first visible position read after pause must equal the stored long, which proves
        // pause saved it.
        assertEquals(pos, prefs.getLong("scroll_position", -1));
        q = start(Quotes_Activity.class).get();
        assertEquals(pos, ((LinearLayoutManager) q.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void teachingsShownAndScrollRestored() {
        ActivityController<Teachings_Activity> c = start(Teachings_Activity.class);
        Teachings_Activity t = c.get();
        assertTrue(((TextView) t.findViewById(R.id.teach)).getText().toString().contains("गीता"));
        // scrollTo moves at once, but the result may be clamped to the content height, so the test
        // reads the actual y after pause.
        t.scrollView.scrollTo(0, 400);
        c.pause();
        int y = t.scrollView.getScrollY();
        assertTrue(y > 0);
        assertEquals(y, prefs.getInt("scroll_position_teaxhings", -1));
        assertEquals(y, start(Teachings_Activity.class).get().scrollView.getScrollY());
    }
}
