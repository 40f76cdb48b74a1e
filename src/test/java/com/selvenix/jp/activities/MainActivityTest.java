package com.selvenix.jp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.selvenix.jp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsStartTheirScreensAndTheVideoPage() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The two arrays are paired by index, so button i must start screen i.
        int[] buttons = {R.id.wallBtn, R.id.textBtn, R.id.imageBtn};
        Class<?>[] screens = {WallActivity.class, TextStatusActivity.class, ImageStatusActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Taking the intent off the queue here keeps each click's check to its own start.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        home.findViewById(R.id.videoBtn).performClick();
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // A fixed package means the page opens only in Chrome, not in a chooser.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Uri.parse("https://www.status-videos.example/2021/10/happy-navratri-2021-status-video.html"),
                tab.getData());
    }

    @Test
    public void interstitialRetryDoublesItsDelayUpTo64Seconds() {
        // Only create is run; that alone must schedule the first load and its retries.
        Robolectric.buildActivity(MainActivity.class).create();
        ShadowLooper looper = shadowOf(getMainLooper());
        // The stand-in reports each load as failed at once.
        long failedAt = SystemClock.uptimeMillis();
        // idle runs the failure report posted with no delay, which schedules the first retry.
        looper.idle();
        // Example: a failure at time t gives a retry at t + 2000 ms; that load fails at once, so
        // the next retry is due at t + 6000 ms, and the last two are both 64 s apart, which shows
        // the limit.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            long retryAt = failedAt + seconds * 1000;
            // The last scheduled task is the pending retry, so its uptime must equal the expected
            // retry time.
            assertEquals(retryAt, looper.getLastScheduledTaskTime().toMillis());
            // Advancing exactly to retryAt runs the retry, whose immediate failure schedules the
            // next one.
            looper.idleFor(Duration.ofMillis(retryAt - SystemClock.uptimeMillis()));
            failedAt = retryAt;
        }
    }
}
