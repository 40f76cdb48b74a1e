/*
 * Checks the screen that shows one drawable passed in the "images" extra. The shown bitmap must
 * match the resource. Download must write a single JPEG, named from the time to the second, into a
 * DCIM folder and broadcast a media scan; if that folder cannot be made, nothing is written or
 * broadcast. Set wallpaper must hand the image to WallpaperManager. Share must cache a JPEG and
 * send it through a content URI in a chooser. Destroying the screen must leave no main-looper work
 * behind. Native graphics mode makes bitmap decoding, comparison and JPEG encoding work on real
 * pixels.
 */
package com.selvenix.jp.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.selvenix.jp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallShowActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Must match the download folder's name exactly, spelling included, or listFiles finds nothing
     * there.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Navratri Video Satus");

    private WallShowActivity open(int drawable) {
        // The drawable id travels under the key "images", the same key the list screens put it
        // under.
        Intent intent = new Intent(app, WallShowActivity.class).putExtra("images", drawable);
        return Robolectric.buildActivity(WallShowActivity.class, intent).setup().get();
    }

    private static byte[] head(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads the file's first two bytes; for a JPEG these are the start-of-image marker
            // 0xFF 0xD8.
            return new byte[] {(byte) in.read(), (byte) in.read()};
        }
    }

    @Test
    public void showsTheImageFromTheIntent() {
        WallShowActivity screen = open(R.drawable.wall3);
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_show)).getDrawable()).getBitmap();
        // sameAs compares size, configuration and every pixel against the same resource decoded
        // here.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.wall3)));
    }

    @Test
    public void downloadWritesOneJpegAndScansIt() throws Exception {
        WallShowActivity screen = open(R.drawable.s2);
        // Rounded down to a whole second because the file name holds only seconds: 1 700 000 000
        // 456 becomes 1 700 000 000 000.
        long before = System.currentTimeMillis() / 1000 * 1000;
        screen.findViewById(R.id.downloadBtn).performClick();
        File[] files = folder.listFiles();
        // One click must produce exactly one file in the folder.
        assertEquals(1, files.length);
        // Named after the date and time of the download, to the second.
        String name = files[0].getName();
        assertTrue(name, name.startsWith("img") && name.endsWith(".jpeg"));
        // substring drops the "img" prefix (3 characters) and the ".jpeg" suffix (5 characters),
        // leaving the 14-digit timestamp to parse.
        long named = new SimpleDateFormat("yyyyMMddHHmmss").parse(name.substring(3, name.length() - 5)).getTime();
        assertTrue(name, named >= before && named <= System.currentTimeMillis());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head(files[0]));
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is taken, as earlier ones may exist.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(files[0]), scan.getData());
    }

    @Test
    public void downloadWritesNothingWhereTheFolderCannotBeMade() throws IOException {
        // The folder's name is a link into a plain file: it does not exist and cannot be made, even as root.
        File blocker = new File(folder.getParentFile(), "blocker");
        // createNewFile returns false if the file already exists, which would fail the setup here.
        assertTrue(blocker.createNewFile());
        // The link points beneath a regular file, so no folder can be created there, and exists
        // follows the link and reports false.
        Files.createSymbolicLink(folder.toPath(), new File(blocker, "folder").toPath());
        open(R.drawable.s2).findViewById(R.id.downloadBtn).performClick();
        assertEquals("sorry can not make dir", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
        // Since no file was written, no media scan may be broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void setWallpaperUsesTheShownImage() {
        WallShowActivity screen = open(R.drawable.wall1);
        ImageView shown = screen.findViewById(R.id.image_show);
        screen.findViewById(R.id.setWallBtn).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper must have the size of the shown ImageView, not of the raw resource.
        assertEquals(shown.getWidth(), wallpaper.getWidth());
        assertEquals(shown.getHeight(), wallpaper.getHeight());
        assertEquals("WallPaper Set Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheCachedJpegThroughTheFileProvider() throws IOException {
        open(R.drawable.wall5).findViewById(R.id.shareImgBtn).performClick();
        // The cached file is named after the resource id number plus ".jpg", in the app's external
        // cache directory.
        File cached = new File(app.getExternalCacheDir(), R.drawable.wall5 + ".jpg");
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head(cached));

        // The share is wrapped in a chooser, with the send intent held in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // A content URI with this authority, not a file path, is what the provider hands out.
        assertEquals("com.facebook.ads.provider", stream.getAuthority());
    }

    @Test
    public void closingStopsTheBannerAndTheInterstitialRetries() {
        Intent intent = new Intent(app, WallShowActivity.class).putExtra("images", R.drawable.s2);
        // Built here rather than through open, because destroy needs the controller, not the
        // activity.
        Robolectric.buildActivity(WallShowActivity.class, intent).setup().destroy();
        ShadowLooper looper = shadowOf(getMainLooper());
        // Two minutes spans several 30 s banner refreshes and the 64 s retry limit, so any task
        // still alive would still be pending.
        looper.idleFor(Duration.ofMinutes(2));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
