/*
 * Drives the splash screen under network states set through Robolectric's ConnectivityManager
 * shadow. With any active connection it must start MainActivity exactly 2.8 s after the check and
 * finish. With none it must show a "No Network" toast and a ProgressDialog and start nothing.
 * Tapping retry once a network is back must take the same 2.8 s path.
 */
package com.selvenix.jp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.selvenix.jp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpActivityTest {

    /**
     * Started activities and shown toasts are recorded against this application, so the checks
     * read them from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void setNetwork(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null clears the active network, which models no connection; otherwise the network is
        // connected and available with the given type and subtype 0.
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** MainActivity starts 2.8 s after the check that began at {@code from}, not a moment sooner. */
    private void assertStartsHomeAfterDelay(long from) {
        // Runs to 1 ms before the deadline: with from = 100 and now = 150, it idles 2749 ms to
        // reach 2899, and nothing may have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(from + 2799 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // One more millisecond reaches from + 2800, when the delayed start must run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anyActiveNetworkStartsHomeAfterTheDelay() {
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET}) {
            // Each pass replaces the active network before a new splash is set up.
            setNetwork(type);
            // Taken before setup, since the network check runs while setup creates the activity.
            long created = SystemClock.uptimeMillis();
            SpActivity splash = Robolectric.setupActivity(SpActivity.class);
            assertStartsHomeAfterDelay(created);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void noNetworkShowsTheDialogAndRetryChecksAgain() {
        setNetwork(null);
        SpActivity splash = Robolectric.setupActivity(SpActivity.class);
        assertEquals("No Network", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Five seconds is well past the 2.8 s delay, so this shows no start was queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());

        setNetwork(ConnectivityManager.TYPE_WIFI);
        // Taken before the click, since the retry button runs the check again.
        long clicked = SystemClock.uptimeMillis();
        splash.findViewById(R.id.retry_btn).performClick();
        assertStartsHomeAfterDelay(clicked);
    }
}
