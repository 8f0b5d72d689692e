/*
 * Opens Select_Activity for chapter 3 and checks its eighteen chapter tabs. It also checks the
 * verse rows of the current page, the toolbar title that follows the selected tab, and that
 * tapping a verse opens it. screen() joins the title and the visible row labels with '|' so each
 * case is checked with one comparison.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindibhagavadgita.Activities.ChapterActivity;
import com.bellario.hindibhagavadgita.Activities.Select_Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.screen.ShlokListFragment;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    /**
     * JUnit creates a new instance for each test, so each gets a fresh activity; Chapter_ID is
     * 1-based, so 3 selects tab index 2.
     */
    Select_Activity a = Robolectric.buildActivity(Select_Activity.class, new Intent(
            RuntimeEnvironment.getApplication(), Select_Activity.class).putExtra("Chapter_ID", 3)).setup().get();
    TabLayout tabs = a.findViewById(R.id.tabs);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ShlokListFragment page() {
        idle();
        // Runs pending work first so a tab change has moved the pager, then fetches the fragment
        // for the current page.
        return (ShlokListFragment) a.pager.getAdapter().instantiateItem(a.pager, a.pager.getCurrentItem());
    }

    String screen() {
        RecyclerView list = page().shlokList;
        StringBuilder s = new StringBuilder(((TextView) a.findViewById(R.id.toolbarTitle)).getText());
        for (int i = 0; i < list.getChildCount(); i++)
            s.append('|').append(((TextView) list.getChildAt(i).findViewById(R.id.chapter_name)).getText());
        return s.toString();
    }

    @Test
    public void opensChapterAtItsTab() {
        assertEquals(18, tabs.getTabCount());
        assertEquals("अध्याय 3", tabs.getTabAt(2).getText());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("कर्मयोग|श्लोक 1|श्लोक 2", screen());
    }

    @Test
    public void changingTabMovesTitleAndPage() {
        tabs.getTabAt(0).select();
        assertEquals("अर्जुनविषादयोग|श्लोक 1|श्लोक 2|श्लोक 3", screen());
        tabs.getTabAt(17).select();
        assertEquals("मोक्षसंन्यासयोग|श्लोक 1|श्लोक 2", screen());
    }

    @Test
    public void tappingVerseOpensItWithoutAd() {
        ShlokListFragment f = page();
        // With no interstitial loaded, the tap goes straight to the verse.
        assertFalse(f.adapter.interstitialAd.isLoaded());
        f.shlokList.getChildAt(1).findViewById(R.id.layout_cons).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("Chapter_ID", 0));
        // The row at index 1 gives Shlok_ID 1, and the list activity finishes after starting the
        // verse.
        assertEquals(1, next.getIntExtra("Shlok_ID", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backArrowFinishes() {
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
