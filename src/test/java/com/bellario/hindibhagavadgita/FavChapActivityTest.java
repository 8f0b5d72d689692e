/*
 * Robolectric tests of the favourite-chapter picker, which reads starred chapter numbers from the
 * intro preferences file. One test stars two chapters, unstars the one on display and opens the
 * one that remains. The other test checks the screen when no chapter is starred.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.bellario.hindibhagavadgita.Activities.ChapterActivity;
import com.bellario.hindibhagavadgita.Activities.Fav_Chap_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavChapActivityTest {
    SharedPreferences intro = RuntimeEnvironment.getApplication().getSharedPreferences("intro", 0);

    Fav_Chap_Activity start() {
        Fav_Chap_Activity a = Robolectric.buildActivity(Fav_Chap_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String shown(Fav_Chap_Activity a) {
        return a.titleView.getText() + " " + a.descriptionView.getText();
    }

    @Test
    public void listsFavouritesUnstarsAndOpens() {
        // Only keys stored as true count as favourites, so chapter 7, stored as false, must not be
        // listed.
        intro.edit().putBoolean("2", true).putBoolean("5", true).putBoolean("7", false).commit();
        Fav_Chap_Activity a = start();
        assertEquals(2, a.favoriteChapters.size());
        String ids = a.favoriteChapters.get(0).id + "," + a.favoriteChapters.get(1).id;
        // Either order is accepted, so the test does not depend on the order in which the
        // favourites are read.
        assertTrue(ids, ids.equals("2,5") || ids.equals("5,2"));
        // getRealPosition maps the picker's current item to an index in favoriteChapters before
        // the id is read.
        int cur = a.favoriteChapters.get(a.adapter.getRealPosition(a.picker.getCurrentItem())).id;
        assertEquals(cur == 2 ? "2 सांख्ययोग" : "5 कर्मसंन्यासयोग", shown(a));

        // Unstarring removes the shown chapter's key from intro completely rather than setting it
        // to false. The picker then shows the chapter that is left.
        a.findViewById(R.id.item_btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int left = cur == 2 ? 5 : 2;
        assertEquals(1, a.favoriteChapters.size());
        assertEquals(left, (int) a.favoriteChapters.get(0).id);
        assertFalse(intro.contains(String.valueOf(cur)));
        assertTrue(intro.getBoolean(String.valueOf(left), false));
        assertEquals(left == 2 ? "2 सांख्ययोग" : "5 कर्मसंन्यासयोग", shown(a));

        a.findViewById(R.id.open).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(left, next.getIntExtra("Chapter_ID", 0));
    }

    @Test
    public void emptyShowsTextAndHidesStar() {
        // With nothing stored in intro, the description shows placeholder text, the star is hidden
        // and the adapter is empty.
        Fav_Chap_Activity a = start();
        assertEquals("अभी तक कोई फेवरेट अध्याय नहीं", a.descriptionView.getText().toString());
        assertEquals(View.GONE, a.starButton.getVisibility());
        assertEquals(0, a.adapter.getItemCount());
    }
}
