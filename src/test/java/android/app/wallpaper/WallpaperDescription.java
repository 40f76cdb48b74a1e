package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class,
 * which SDK 35 lacks, so WallpaperManager cannot load at sdk 35 without it. It is never created.
 */
public final class WallpaperDescription {
}
