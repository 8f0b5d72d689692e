/*
 * Robolectric tests of the favourite-verse list and the pager it opens. Helpers star verses in the
 * favorite preferences file before building the list, read text from the row views, and dispatch
 * real touch events so the list's tap and long-press handling runs. The tests cover opening a
 * verse, multi-select deletion through the confirm dialog, ending selection by deselecting, and
 * the pager's tabs, unstar button and back routes.
 */
package com.bellario.hindibhagavadgita;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.Activities.*;

import java.time.Duration;
import java.util.*;

import app.model.Shlok;
import app.screen.VerseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavShlokActivityTest {
    SharedPreferences fav = RuntimeEnvironment.getApplication().getSharedPreferences("favorite", 0);
    /**
     * Holding for the long-press timeout plus 100 ms is long enough for a gesture detector to
     * report a long press.
     */
    long LONG = ViewConfiguration.getLongPressTimeout() + 100;

    Fav_shlok_Activity list(String... sids) {
        for (String s : sids) fav.edit().putBoolean(s, true).commit();
        Fav_shlok_Activity a = Robolectric.buildActivity(Fav_shlok_Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    List<String> rows(Fav_shlok_Activity a) {
        return texts(a, R.id.chapter_name);
    }

    List<String> texts(Fav_shlok_Activity a, int id) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < a.recyclerView.getChildCount(); i++)
            r.add(((TextView) a.recyclerView.getChildAt(i).findViewById(id)).getText().toString());
        return r;
    }

    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The event lands at the centre of the row, in the RecyclerView's coordinates, and the looper
     * is idled so any posted callbacks run.
     */
    void touch(RecyclerView rv, int row, int action) {
        View c = rv.getChildAt(row);
        long t = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, c.getX() + c.getWidth() / 2f, c.getY() + c.getHeight() / 2f, 0));
        shadowOf(getMainLooper()).idle();
    }

    // A finger on the row for ms, then lifted (0: a tap).
    void press(RecyclerView rv, int row, long ms) {
        touch(rv, row, MotionEvent.ACTION_DOWN);
        // idleFor advances the looper clock, so a hold of at least the timeout lets the delayed
        // long-press message run before the finger is lifted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(rv, row, MotionEvent.ACTION_UP);
    }

    Fav_Shlok_pager pager(Intent i) {
        Fav_Shlok_pager p = Robolectric.buildActivity(Fav_Shlok_pager.class, i).setup().get();
        shadowOf(getMainLooper()).idle();
        return p;
    }

    void backToList(Activity p) {
        Intent i = next();
        assertEquals(Fav_shlok_Activity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(p.isFinishing());
    }

    List<String> tabs(Fav_Shlok_pager p) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < p.tabLayout.getTabCount(); i++) r.add(p.tabLayout.getTabAt(i).getText().toString());
        return r;
    }

    void unstar(Fav_Shlok_pager p) {
        p.findViewById(R.id.btn_rate).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsFavouritesAndTapOpensPager() {
        fav.edit().putBoolean("1.1", false).commit();
        Fav_shlok_Activity a = list("2.1", "3.2");
        List<String> r = rows(a);
        Collections.sort(r);
        // Rows are sorted because list order is not asserted. Favourite 2.1, for example, reads as
        // verse 1 of chapter 2 followed by the chapter name.
        assertEquals(Arrays.asList("श्लोक 1 / अध्याय: 2 : सांख्ययोग", "श्लोक 2 / अध्याय: 3 : कर्मयोग"), r);
        List<String> numbers = texts(a, R.id.Shlok_no);
        Collections.sort(numbers);
        // Shlok_no shows the chapter number: 2.1 and 3.2 give Shlok 2. and Shlok 3.
        assertEquals(Arrays.asList("Shlok 2.", "Shlok 3."), numbers);
        assertEquals(View.GONE, a.emptyView.getVisibility());
        // Clicking row 1 passes index 1 together with every row label and the whole verse list, so
        // the pager can show all favourites and start at the one clicked.
        a.recyclerView.getChildAt(1).performClick();
        Intent i = next();
        assertEquals(Fav_Shlok_pager.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("fav_shlok_no", -1));
        assertEquals(rows(a), i.getStringArrayListExtra("Fav_shlok_chap"));
        assertEquals(a.shloks, i.getParcelableArrayListExtra("Fav_shloks"));
        fav.edit().clear().commit();
        assertEquals(View.VISIBLE, list().emptyView.getVisibility());
    }

    @Test
    public void longPressSelectsAndConfirmedDeleteRemoves() {
        Fav_shlok_Activity a = list("2.1", "3.2", "4.1");
        RecyclerView rv = a.recyclerView;
        // A long press starts the action mode and must not also open the pager, as a tap would.
        press(rv, 0, LONG);
        assertNotNull(a.actionMode);
        assertNull(next());
        // During selection a tap adds the row instead of opening it, so rows 0 and 2 are now
        // selected.
        press(rv, 2, 0);
        assertEquals(Arrays.asList(a.shloks.get(0), a.shloks.get(2)), a.selectedShloks);
        Shlok kept = a.shloks.get(1);
        String keptRow = rows(a).get(1);
        MenuItem del = a.actionMenu.findItem(R.id.action_delete);
        // The delete item goes straight to the callback, which shows a confirmation dialog. Its
        // negative button leaves all three rows in place.
        a.actionModeCallback.onActionItemClicked(a.actionMode, del);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, rows(a).size());
        a.actionModeCallback.onActionItemClicked(a.actionMode, del);
        // The positive button removes both selected verses from the list and from preferences,
        // keeping only the middle one, and ends the action mode.
        a.dialogHelper.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(keptRow), rows(a));
        assertEquals(Collections.singletonMap(kept.shlokId, true), fav.getAll());
        assertNull(a.actionMode);
    }

    @Test
    public void deselectingLastRowEndsSelection() {
        Fav_shlok_Activity a = list("2.1", "3.2");
        // Tapping the only selected row deselects it, which ends the action mode and empties the
        // selection.
        press(a.recyclerView, 1, LONG);
        assertEquals(1, a.selectedShloks.size());
        press(a.recyclerView, 1, 0);
        assertNull(a.actionMode);
        assertTrue(a.selectedShloks.isEmpty());
    }

    @Test
    public void pagerTabsUnstarAndBack() {
        Fav_shlok_Activity a = list("2.1", "3.2");
        List<String> labels = rows(a);
        String sid0 = a.shloks.get(0).shlokId, sid1 = a.shloks.get(1).shlokId;
        a.recyclerView.getChildAt(1).performClick();
        Intent i = next();
        Fav_Shlok_pager p = pager(i);
        // The pager is rebuilt from the same intent, so the back arrow and onBackPressed are each
        // checked on a fresh activity before the tabs are.
        p.findViewById(R.id.back).performClick();
        backToList(p);
        p = pager(i);
        p.onBackPressed();
        backToList(p);
        p = pager(i);
        assertEquals(labels, tabs(p));
        // The pager opens at index 1, taken from fav_shlok_no, and that page shows verse sid1.
        assertEquals(1, p.viewPager.getCurrentItem());
        VerseFragment f = (VerseFragment) p.pagerAdapter.instantiateItem(p.viewPager, 1);
        assertTrue(((TextView) f.getView().findViewById(R.id.c)).getText().toString().startsWith("मूल पाठ " + sid1));
        // Unstarring the current verse drops its tab and its favourite while the pager stays open.
        // Unstarring the last remaining verse returns to the list.
        unstar(p);
        assertEquals(labels.subList(0, 1), tabs(p));
        assertFalse(fav.getBoolean(sid1, true));
        assertNull(next());
        unstar(p);
        assertEquals(0, p.tabLayout.getTabCount());
        assertFalse(fav.getBoolean(sid0, true));
        backToList(p);
    }
}
