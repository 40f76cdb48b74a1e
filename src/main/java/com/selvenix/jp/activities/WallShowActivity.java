/*
 * Displays one drawable passed in the "images" int extra and offers three button actions: save the
 * rendered view as a JPEG under DCIM, set it as the system wallpaper, or share it through a
 * chooser. Besides a banner, it keeps one interstitial. The interstitial is loaded at start, shown
 * on a download click when ready, and reloaded after it closes or fails to display. Failed loads
 * retry with a doubling delay capped at 64 seconds; the attempts are counted in retryAttempt,
 * which resets on success. onDestroy cancels pending retries and releases both ads.
 */
package com.selvenix.jp.activities;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selvenix.jp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WallShowActivity extends AppCompatActivity implements MaxAdListener {

    ImageButton downloadBtn, setWallBtn, shareImgBtn;
    ImageView image_show;
    ProgressDialog pd;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads. It sets the next retry delay and returns to
     * zero in onAdLoaded.
     */
    private int retryAttempt;
    /**
     * Created on the main thread, so delayed retries run there. onDestroy clears its queue.
     */
    private final Handler retryHandler = new Handler();
    private MaxAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_wall_show );

        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        } );
        adView=findViewById(R.id.i_banner_container);
        adView.loadAd();
        adView.startAutoRefresh();
        // Starts the first interstitial load so that an ad may be ready by the first download
        // click.
        LoadInterstitialAd();

        getSupportActionBar().hide();

        image_show = findViewById( R.id.image_show );
        downloadBtn = findViewById( R.id.downloadBtn );
        setWallBtn = findViewById( R.id.setWallBtn );
        shareImgBtn = findViewById( R.id.shareImgBtn );

        Intent intent = getIntent();
        // The default 0 applies when the extra is missing or is not an int.
        image_show.setImageResource( intent.getIntExtra( "images", 0 ) );
    }

    private void progressDialogShow() {
        pd = new ProgressDialog( this );
        pd.setCanceledOnTouchOutside( false );
        pd.setCancelable( false );
        pd.show();
        pd.setContentView( R.layout.pd_layout );
        pd.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }
    private void LoadInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID",  this );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }
    /**
     * The ad is shown or requested, but the save does not wait for it: the file is written within
     * this same call.
     */
    public void downloadBtnClick(View view) {
        if (interstitialAd.isReady())
        {
            interstitialAd.showAd();
        }
        else
        {
            interstitialAd.loadAd();
        }
        Toast.makeText( this, "Downloading...", Toast.LENGTH_SHORT ).show();
        File fileDisc = getdisc();
        // mkdirs is tried only when the folder is absent. A false return then means the folder
        // could not be created, and nothing is written.
        if (!fileDisc.exists() && !fileDisc.mkdirs()) {
            Toast.makeText( getApplicationContext(), "sorry can not make dir", Toast.LENGTH_LONG ).show();
            return;
        }

        // The name changes once per second, so two saves within the same second map to one path
        // and FileOutputStream replaces the earlier file.
        String imageTime = new SimpleDateFormat( "yyyyMMddHHmmss" ).format( new Date() );
        String imageName = "img" + imageTime + ".jpeg";
        String filePath = fileDisc.getAbsolutePath() + "/" + imageName;

        File file1 = new File( filePath );
        try {
            FileOutputStream fos = new FileOutputStream( file1 );
            // The file holds the view as drawn at its on-screen size, not the drawable's own
            // resolution. Quality 100 is the JPEG maximum.
            viewToBitmap( image_show, image_show.getWidth(), image_show.getHeight() )
                    .compress( Bitmap.CompressFormat.JPEG, 100, fos );
            Toast.makeText( getApplicationContext(), "Download Successfully", Toast.LENGTH_LONG ).show();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            Toast.makeText( getApplicationContext(), "Download failed", Toast.LENGTH_LONG ).show();
            return;
        }
        // Scans the new file so the gallery shows it.
        refreshGallary( file1 );
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap at 4 bytes per pixel, so a 1080 by 1920 view
     * takes 8294400 bytes. Bitmap.createBitmap throws for a zero width or height, so callers need
     * the view already laid out.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap b = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas c = new Canvas( b );
        view.draw( c );
        return b;
    }

    private File getdisc() {
        // This is the public DCIM directory. The subfolder below is created on demand by
        // downloadBtnClick.
        File file = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM );
        return new File( file, "Navratri Video Satus" );
    }


    //imageLocationMediaScanner

    private void refreshGallary(File file) {
        // This media scanner broadcast carries the saved file's Uri so that it gets indexed.
        Intent i = new Intent( "android.intent.action.MEDIA_SCANNER_SCAN_FILE" );
        i.setData( Uri.fromFile( file ) );
        sendBroadcast( i );
    }


    /**
     * Uses the same on-screen render as the download. An IOException from the wallpaper service is
     * only printed, so the user then sees the "Wait..." toast and no success message.
     */
    public void SetWallBtnClick(View view) {
        Toast.makeText( this, "Wait...", Toast.LENGTH_SHORT ).show();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance( getApplicationContext() );
        try {
            wallpaperManager.setBitmap( viewToBitmap( image_show, image_show.getWidth(), image_show.getHeight() ) );
            Toast.makeText( this, "WallPaper Set Successfully", Toast.LENGTH_LONG ).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public void ShareImgBtnClick(View view) {
        // Requires the shown drawable to be a BitmapDrawable, and this cast runs before the try
        // below.
        Bitmap bitmap = ((BitmapDrawable) image_show.getDrawable()).getBitmap();
        Intent intent = getIntent();

        try {
            // The cache file is named after the resource id, so id 42 gives 42.jpg and sharing the
            // same image again rewrites that file.
            File file = new File( getApplicationContext().getExternalCacheDir(),
                    File.separator + intent.getIntExtra( "images", 0 ) + ".jpg" );
            FileOutputStream fileOutputStream = new FileOutputStream( file );
            bitmap.compress( Bitmap.CompressFormat.JPEG, 100, fileOutputStream );
            fileOutputStream.flush();
            fileOutputStream.close();
            file.setReadable( true, false );
            final Intent intent2 = new Intent( android.content.Intent.ACTION_SEND );
            intent2.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            // getUriForFile throws IllegalArgumentException unless this authority names a
            // FileProvider whose paths cover the cache file. The catch below only prints it.
            Uri myuri = FileProvider.getUriForFile( getApplicationContext(), "com.facebook.ads.provider", file );
            intent2.putExtra( Intent.EXTRA_STREAM, myuri );
            // The read grant lets the receiving app open the content Uri.
            intent2.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            intent2.setType( "image/jpg" );
            startActivity( Intent.createChooser( intent2, "Share image via" ) );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad)
    {
        // A successful load ends the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        // A loaded interstitial is shown once, so a new one is requested as soon as the current
        // one closes.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        retryAttempt++;
        // The delay is 2^min(6, attempt) seconds: attempts 1, 2 and 3 wait 2, 4 and 8 seconds, and
        // attempt 6 onward waits 64.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        // After a failed display, a fresh load is requested at once without the backoff delay.
        interstitialAd.loadAd();
    }

    /**
     * A pending retry, the interstitial and the banner all hold this activity, so they are
     * released with it.
     */
    @Override
    protected void onDestroy() {
        // Clearing every callback drops any queued retry, which would otherwise call loadAd on the
        // destroyed interstitial.
        retryHandler.removeCallbacksAndMessages( null );
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }
}
