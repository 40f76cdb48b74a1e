/*
 * Drives the home screen. It initializes two ad SDKs, preloads one interstitial ad, requests
 * storage permissions and animates four navigation buttons. The wall, text and image handlers show
 * the interstitial when it is loaded and then start their target activity. The video handler opens
 * a web page in a Chrome custom tab. As the interstitial's listener, it resets a backoff counter
 * on a successful load, schedules a delayed reload on retryHandler after a failure, and reloads at
 * once after the ad is hidden or fails to display. onDestroy cancels pending retries and destroys
 * the ad.
 */
package com.selvenix.jp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.utils.Logger;
import com.selvenix.jp.R;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MaxAdListener {

    private Button textBtn,wallBtn,imageBtn,videoBtn;
    ProgressBar progressBar;
    ProgressDialog pd;

    /**
     * Created once in LoadInterstitialAd; every later reload calls loadAd on this same instance.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed loads since the last success, and sets the exponent of the retry
     * delay.
     */
    private int retryAttempt;
    /**
     * Constructed with the activity on the main thread, so it posts retries to the main looper;
     * onDestroy clears it.
     */
    private final Handler retryHandler = new Handler();
    private final int counter = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        });

        // Runs before any click can arrive, so interstitialAd is non-null whenever a click handler
        // reads it.
        LoadInterstitialAd();

        getSupportActionBar().setTitle("Navratri Status");

        textBtn = findViewById(R.id.textBtn);
        wallBtn = findViewById(R.id.wallBtn);
        videoBtn = findViewById(R.id.videoBtn);
        imageBtn = findViewById(R.id.imageBtn);

        // Both permissions go in one request: a second request made while the first is pending
        // is dropped.
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(MainActivity.this, permission, 1);

        // A single Animation instance is shared by all four buttons, so they animate in step.
        Animation connectedAnim = AnimationUtils.loadAnimation(this, R.anim.wall_animation);
        wallBtn.setAnimation(connectedAnim);
        textBtn.setAnimation(connectedAnim);
        imageBtn.setAnimation(connectedAnim);
        videoBtn.setAnimation(connectedAnim);


    }



    private void LoadInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID",this );
        // The listener is attached before loadAd, so the result of the first load reaches this
        // activity's callbacks.
        interstitialAd.setListener( this );
        interstitialAd.loadAd();
    }

    /**
     * The dialog can be dismissed with Back but not by touching outside it.
     */
    private void progressDialogShow(){
        pd = new ProgressDialog(MainActivity.this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(true);
        pd.show();


        // This is called after show(), once the dialog has built its default content, so the
        // custom layout replaces it. The transparent window background leaves only that layout
        // visible.
        pd.setContentView(R.layout.pd_layout);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /*---------------------------- Click Listeners --------------------------------*/
    public void wallBtnClick(View view) {
        // When the ad is ready, it is shown and the target activity is started in the same click.
        // Navigation never waits for the ad or depends on whether it loaded.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
            Intent i = new Intent(MainActivity.this, WallActivity.class);
            safedk_MainActivity_startActivity(MainActivity.this, i);
        }
        else{
            Intent i = new Intent(MainActivity.this, WallActivity.class);
            safedk_MainActivity_startActivity(MainActivity.this, i);
        }

    }

    public void textBtnClick(View view) {
        // Same pattern as wallBtnClick, with TextStatusActivity as the target.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
            Intent i = new Intent(MainActivity.this, TextStatusActivity.class);
            safedk_MainActivity_startActivity(MainActivity.this, i);
        }
        else{
            Intent i = new Intent(MainActivity.this, TextStatusActivity.class);
            safedk_MainActivity_startActivity(MainActivity.this, i);
        }
    }

    public void imageBtnClick(View view) {
        // Same pattern as wallBtnClick, with ImageStatusActivity as the target.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
            Intent i = new Intent(MainActivity.this, ImageStatusActivity.class);
            safedk_MainActivity_startActivity(MainActivity.this, i);
        }
        else{
            Intent i = new Intent(MainActivity.this, ImageStatusActivity.class);
            safedk_MainActivity_startActivity(MainActivity.this, i);
        }

    }

    public void videoBtnClick(View view) {

        // Opens a fixed page in a custom tab built with default styling.
        Uri uri = Uri.parse("https://www.status-videos.example/2021/10/happy-navratri-2021-status-video.html");
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        openCustomTab(this, customTabsIntent, uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        // Setting the package limits intent resolution to that single app instead of any browser
        // that can handle the link.
        customTabsIntent.intent.setPackage(packageName);
        safedk_CustomTabsIntent_launchUrl(customTabsIntent,activity, uri);
    }
    /*---------------------------------------------------------------------------------------*/

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Interstitial ad is hidden. Pre-load the next ad

        interstitialAd.loadAd();

    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to 64 seconds

        retryAttempt++;
        // 2 is raised to the failure count, capped at exponent 6. After the 1st failure the delay
        // is 2 s (2000 ms), after the 3rd it is 8 s, and from the 6th failure on it stays at 64 s.
        // onAdLoaded sets the count back to 0.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Each failure posts one delayed reload on retryHandler, which lets onDestroy cancel it.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // Interstitial ad failed to display, load the next ad
        interstitialAd.loadAd();
    }

    /**
     * A pending retry and the interstitial hold this activity, so they are released with it.
     */
    @Override
    protected void onDestroy() {
        // Passing a null token removes every callback and message posted on this handler,
        // including any retry still pending.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Safety wrapper for logging debug message
     **/
    public static void safedk_CustomTabsIntent_launchUrl(CustomTabsIntent customTabsIntent, Context context, Uri uri){
        // The message is logged before the null check, so every call is logged even when nothing
        // is launched.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        // A null uri returns without launching anything.
        if(uri == null) return;
        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * Safety wrapper for logging debug message
     **/
    public static void safedk_MainActivity_startActivity(MainActivity mainActivity, Intent intent){
        // Logs first, then skips startActivity when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/selvenix/jp/activities/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) return;
        mainActivity.startActivity(intent);
    }
}
