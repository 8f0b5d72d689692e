/*
 * Runs MainActivity against a local HTTP server that answers every path with a JSON object holding
 * two apps, pointed to by the "firebase.database.url" system property. The tests then check the
 * launch counter in the "apprater" preferences and the dialog listing other apps. The response
 * status is a field, so a test can switch between success and a 500 failure before each launch.
 * Delivery is not immediate, so await() polls the main looper until a condition holds.
 */
package com.bellario.hindibhagavadgita;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import app.inject.factory.OtherAppsDialog;
import com.bellario.hindibhagavadgita.Activities.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
    HttpServer server;
    /**
     * Read by the handler on every request, so changing it before a launch changes what that
     * launch receives.
     */
    int status = 200;
    SharedPreferences rater;

    @Before public void serve() throws Exception {
        rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // Port 0 lets the system pick a free port; the real one is read back from getAddress for
        // the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Keys a and b each hold one app, and their order is the row order
            // ninthDeliveryShowsAppsDialog expects.
            byte[] b = ("{\"a\":{\"appName\":\"App One\",\"appImage\":\"\",\"appurl\":\"https://example.com/one\"},"
                    + "\"b\":{\"appName\":\"App Two\",\"appImage\":\"\",\"appurl\":\"https://example.com/two\"}}").getBytes("UTF-8");
            // Sends the exact body length with whatever status is set, so a 500 response still
            // carries the same JSON.
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        System.setProperty("firebase.database.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After public void stop() {
        // Cleared so the URL does not carry into later tests in the same JVM.
        System.clearProperty("firebase.database.url");
        server.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs due main-looper work every 20 ms for up to ten seconds, and fails with "no
        // delivery" once the deadline passes without the condition.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("no delivery", System.currentTimeMillis() < end);
        }
    }

    @Test public void ninthDeliveryShowsAppsDialog() throws Exception {
        // A stored count of 8 makes this delivery the ninth, which shows the dialog and resets the
        // count to 0.
        rater.edit().putLong("launch_count", 8).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, rater.getLong("launch_count", -1));
        assertEquals(2, OtherAppsDialog.recyclerView.getChildCount());
        assertEquals("App One", ((TextView) OtherAppsDialog.recyclerView.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        assertEquals("App Two", ((TextView) OtherAppsDialog.recyclerView.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
        // Tapping the second row's image opens that app's appurl.
        OtherAppsDialog.recyclerView.getChildAt(1).findViewById(R.id.image).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/two", view.getDataString());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test public void otherDeliveriesOnlyCount() throws Exception {
        // With status 500, the failure is logged under tag "MainPO" and no counter is created.
        status = 500;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !ShadowLog.getLogsForTag("MainPO").isEmpty());
        assertFalse(rater.contains("launch_count"));
        assertFalse(home.isFinishing());

        status = 200;
        // With dontshowagain set, even a successful delivery is not counted.
        rater.edit().putBoolean("dontshowagain", true).commit();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !second.otherApps.isEmpty());
        assertFalse(rater.contains("launch_count"));

        // Starting from 7, a delivery raises the count to 8 without a dialog; only the ninth shows
        // one.
        rater.edit().putBoolean("dontshowagain", false).putLong("launch_count", 7).commit();
        MainActivity eighth = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !eighth.otherApps.isEmpty());
        assertEquals(8, rater.getLong("launch_count", -1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
