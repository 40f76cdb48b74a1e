/*
 * Starts the app the way Android's launcher does: it resolves the package's launch intent, runs
 * that activity, advances the main looper so the splash can start its successor, then runs the
 * intent the splash started. It prints the home screen's class and the labels of four buttons. It
 * then draws the window's decor view into a bitmap and writes it to target/screens/home.png.
 * Native graphics mode makes that drawing and PNG encoding do real rendering.
 */
package com.selvenix.jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app from its launcher activity under Robolectric, as Android's launcher
 * would, and shows the home screen. Run it with {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /** Starts the activity that the intent names, as Android would. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Class.forName loads the activity named in the intent's component; asSubclass throws
        // ClassCastException if that class is not an Activity, and setup drives it through create,
        // start and resume.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selvenix.jp");
        Activity splash = start(launcher);
        // Advances the paused main looper by 3 simulated seconds, running every task due in that
        // time, so the splash's delayed start of the next screen has already fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Null if the splash started nothing, in which case start fails on getComponent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = start(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Screen: " + home.getClass().getName());
        for (int id : new int[] {R.id.textBtn, R.id.wallBtn, R.id.imageBtn, R.id.videoBtn}) {
            System.out.println("Button: " + ((Button) home.findViewById(id)).getText());
        }

        View screen = home.getWindow().getDecorView();
        // The decor view was laid out by setup; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screens/home.png");
        // Creates target/screens relative to the working directory if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
