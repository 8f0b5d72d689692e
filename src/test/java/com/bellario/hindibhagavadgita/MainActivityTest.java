/*
 * Exercises the home screen under Robolectric. Tests launch MainActivity, drive its chapter
 * carousel, star, drawer and dialogs, and check the intents it starts. Helpers advance the main
 * looper after each action, because carousel updates, dialogs and drawer movement run as posted
 * work rather than at once. Stored state a test depends on is written before launch: "intro" keys
 * for favourite chapters, and default preferences for resuming the last verse. Started intents are
 * read back in order from the activity's shadow, so each next() call consumes one.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bellario.hindibhagavadgita.Activities.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context, whose SharedPreferences and assets are the same ones the activities
     * read, so writes made here are seen by the code under test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Moves the main looper's clock forward two seconds and runs all work due by then, so
        // delayed tasks from launch or scrolling finish before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Robolectric draws no frames, so run the drawer's per-frame computeScroll as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps simulate one second, and each calls computeScroll so the drawer's
        // scroller reaches its end state; isDrawerOpen only changes once it settles.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private MainActivity launch() {
        // setup() runs the lifecycle through resume and makes the activity visible; idle() then
        // lets the posted carousel and chapter work complete.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    private void scroll(MainActivity home, int k) {
        // Moves relative to the current item, so a negative k scrolls back;
        // carouselScrollShowsCurrentChapterAndStar expects it to wrap past the first item.
        home.picker.scrollToPosition(home.picker.getCurrentItem() + k);
        idle();
    }

    private JSONArray chaptersJson() throws Exception {
        try (InputStream in = app.getAssets().open("chapters.json")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            String s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return new JSONObject(s).getJSONArray("chapters");
        }
    }

    private int starRes(MainActivity home) {
        // Gives the drawable resource id the star button was last set from, so tests compare
        // R.drawable constants rather than images.
        return shadowOf(home.starButton.getDrawable()).getCreatedFromResId();
    }

    private Intent next(MainActivity home) {
        // Returns the oldest started intent not yet read, or null when none is left; tests use
        // null to prove nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsTitleChaptersAndTheme() throws Exception {
        MainActivity home = launch();
        assertEquals("श्रीमद्‍भगवद्‍गीता", home.getSupportActionBar().getTitle().toString());
        JSONArray json = chaptersJson();
        assertEquals(18, json.length());
        assertEquals(json.length(), home.chapters.size());
        for (int i = 0; i < json.length(); i++) {
            assertEquals(json.getJSONObject(i).getString("name"), home.chapters.get(i).name);
        }
        // The carousel opens on the first chapter, so the number is "1" and the description is the
        // first JSON entry's name.
        assertEquals("1", home.titleView.getText().toString());
        assertEquals(json.getJSONObject(0).getString("name"), home.descriptionView.getText().toString());
        // With no theme chosen, the home layout uses the nine drawable.
        assertEquals(R.drawable.nine, shadowOf(home.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void carouselScrollShowsCurrentChapterAndStar() throws Exception {
        // Keys in "intro" are 1-based chapter numbers as strings, so "3" marks chapter 3 as a
        // favourite before launch.
        app.getSharedPreferences("intro", 0).edit().putBoolean("3", true).commit();
        MainActivity home = launch();
        assertEquals(R.drawable.ic_star_border_black_24dp, starRes(home));
        scroll(home, 2);
        assertEquals("3", home.titleView.getText().toString());
        assertEquals(chaptersJson().getJSONObject(2).getString("name"), home.descriptionView.getText().toString());
        assertEquals(R.drawable.ic_star_black_24dp, starRes(home));
        // From index 2, three steps back wraps past the first item to index 17, chapter "18",
        // which is not a favourite.
        scroll(home, -3);
        assertEquals("18", home.titleView.getText().toString());
        assertEquals(chaptersJson().getJSONObject(17).getString("name"), home.descriptionView.getText().toString());
        assertEquals(R.drawable.ic_star_border_black_24dp, starRes(home));
    }

    @Test
    public void starTogglesFavouriteChapter() {
        MainActivity home = launch();
        scroll(home, 1);
        // Scrolling one from chapter 1 selects chapter 2, so the first click stores true under
        // "2".
        home.findViewById(R.id.item_btn_rate).performClick();
        assertTrue(app.getSharedPreferences("intro", 0).getBoolean("2", false));
        assertEquals(R.drawable.ic_star_black_24dp, starRes(home));
        home.findViewById(R.id.item_btn_rate).performClick();
        // The default of true means this passes only if false is stored, not if the key was
        // removed.
        assertFalse(app.getSharedPreferences("intro", 0).getBoolean("2", true));
        assertEquals(R.drawable.ic_star_border_black_24dp, starRes(home));
    }

    @Test
    public void openStartsSelectActivityOfCurrentChapter() {
        MainActivity home = launch();
        scroll(home, 4);
        home.findViewById(R.id.open).performClick();
        Intent started = next(home);
        assertEquals(Select_Activity.class.getName(), started.getComponent().getClassName());
        // Chapter_ID is 1-based: four steps from index 0 reach index 4, which is sent as 5.
        assertEquals(5, started.getIntExtra("Chapter_ID", -1));
    }

    @Test
    public void resumeOpensLastVerseOncePerStart() {
        // Turns resuming on and stores the verse position and chapter, which are sent as
        // "impposition" and "Chap_position".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("last_shloka_pos", true)
                .putInt("viepager_position", 2).putInt("Chapter_position", 3).commit();
        // The resume only runs while MainApplication.initialized is true; the test expects
        // application start-up to have set it.
        assertTrue(MainApplication.initialized);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = next(c.get());
        assertEquals(ChapterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("impposition", -1));
        assertEquals(3, started.getIntExtra("Chap_position", -1));
        // A second resume starts nothing. The later lines set initialized again to show that, with
        // it set, a stored position of 0 or the setting turned off still starts nothing.
        c.pause().resume();
        assertNull(next(c.get()));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("viepager_position", 0).commit();
        MainApplication.initialized = true;
        c.pause().resume();
        assertNull(next(c.get()));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("viepager_position", 2)
                .putBoolean("last_shloka_pos", false).commit();
        MainApplication.initialized = true;
        c.pause().resume();
        assertNull(next(c.get()));
    }

    @Test
    public void rateUsDialogRatesOrCloses() {
        MainActivity home = launch();
        home.findViewById(R.id.btn_rate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog uses a custom layout, so its message is read from the view with id text.
        assertTrue(((TextView) dialog.findViewById(R.id.text)).getText().toString().contains("कृपया रेट करें"));
        dialog.findViewById(R.id.rateus).performClick();
        Intent started = next(home);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.bellario.hindibhagavadgita",
                started.getDataString());
        // Tapping rate starts the store view and also dismisses the dialog.
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.btn_rate).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Remind later only dismisses; no intent follows.
        dialog.findViewById(R.id.remindlater).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(home));
    }

    private Intent drawerItem(MainActivity home, int id) {
        // Opens the drawer as a tap would. performIdentifierAction returns true only when the menu
        // handled the item, and the handler must also close the drawer. Returns the started
        // intent, or null.
        home.drawerLayout.openDrawer(Gravity.START);
        settle(home.drawerLayout);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(home.navigationView.getMenu().performIdentifierAction(id, 0));
        settle(home.drawerLayout);
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        return next(home);
    }

    private static Intent chosen(Intent chooser, String type) {
        // Unwraps a chooser intent and checks that the inner intent is ACTION_SEND with the given
        // MIME type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        return send;
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = launch();
        // ids and screens are parallel: menu item i must open screens[i].
        int[] ids = {R.id.fav_chap, R.id.fav_sholks, R.id.quote, R.id.teachings, R.id.policy};
        Class<?>[] screens = {Fav_Chap_Activity.class, Fav_shlok_Activity.class, Quotes_Activity.class,
                Teachings_Activity.class, Policy_Activity.class};
        Intent started = null;
        for (int i = 0; i < ids.length; i++) {
            started = drawerItem(home, ids[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // The last intent from the loop is the policy one; reusing it builds that screen so its
        // text can be checked.
        Policy_Activity policy = Robolectric.buildActivity(Policy_Activity.class, started).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.teach)).getText().toString().contains("आपका डेटा"));

        started = drawerItem(home, R.id.otherapps);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", started.getDataString());
        Intent send = chosen(drawerItem(home, R.id.shareapp), "text/plain");
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.bellario.hindibhagavadgita"));
    }

    @Test
    public void mailUsSendsMailOrToastsWithoutClient() {
        MainActivity home = launch();
        Intent send = chosen(drawerItem(home, R.id.mailus), "message/rfc822");
        assertEquals("Suggestions", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, as with no mail app installed. The activity must catch it and show
        // the toast, so drawerItem returns null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(drawerItem(home, R.id.mailus));
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        MainActivity home = launch();
        DrawerLayout drawer = home.drawerLayout;
        drawer.openDrawer(Gravity.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, the first back press only closes it; the second, with it closed,
        // finishes the activity.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
