/*
 * Shows a vertical, scrolling list of 29 images bundled as drawables, together with a banner ad.
 * onCreate starts both ad SDKs, loads the banner and starts its auto refresh. It then builds the
 * image list in a fixed order and hands it to the adapter. onDestroy destroys the banner, which
 * ends the refresh cycle started here.
 */
package com.selvenix.jp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selvenix.jp.R;
import com.selvenix.jp.adapters.image_adapters;
import com.selvenix.jp.models.image_model;

import java.util.ArrayList;

public class ImageStatusActivity extends AppCompatActivity {


    RecyclerView images_recycler;
    /**
     * Built once in onCreate and not changed afterwards; its order is the order the rows appear
     * in.
     */
    ArrayList<image_model> iList;
    image_adapters adapters;

    private MaxAdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);

        AudienceNetworkAds.initialize(this);
        // The mediation provider is set before initializeSdk is called, so the setting is in place
        // when initialization starts.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The callback does nothing, and the banner load below does not wait for initialization to
        // finish.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        });


        // Auto refresh keeps replacing the banner until onDestroy destroys it; loadAd fetches the
        // first one.
        adView = findViewById( R.id.iStatus_banner_container );
        adView.loadAd();
        adView.startAutoRefresh();

        getSupportActionBar().setTitle("Image Status");
        // This only shows the Up arrow in the action bar; this class adds no handler for it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        images_recycler = findViewById(R.id.images_recycler);
        // Safe to declare because the list is fixed after setup, so item changes never alter the
        // RecyclerView's own size; this lets it skip extra layout passes.
        images_recycler.setHasFixedSize(true);
        // A LinearLayoutManager with no orientation argument lays rows out vertically.
        images_recycler.setLayoutManager(new LinearLayoutManager(this));

        iList = new ArrayList<>();

        // Entries s1 through s29 are added in ascending order, so row 0 is s1 and row 28 is s29.
        iList.add(new image_model(R.drawable.s1));
        iList.add(new image_model(R.drawable.s2));
        iList.add(new image_model(R.drawable.s3));
        iList.add(new image_model(R.drawable.s4));
        iList.add(new image_model(R.drawable.s5));
        iList.add(new image_model(R.drawable.s6));
        iList.add(new image_model(R.drawable.s7));
        iList.add(new image_model(R.drawable.s8));
        iList.add(new image_model(R.drawable.s9));
        iList.add(new image_model(R.drawable.s10));
        iList.add(new image_model(R.drawable.s11));
        iList.add(new image_model(R.drawable.s12));
        iList.add(new image_model(R.drawable.s13));
        iList.add(new image_model(R.drawable.s14));
        iList.add(new image_model(R.drawable.s15));
        iList.add(new image_model(R.drawable.s16));
        iList.add(new image_model(R.drawable.s17));
        iList.add(new image_model(R.drawable.s18));
        iList.add(new image_model(R.drawable.s19));
        iList.add(new image_model(R.drawable.s20));
        iList.add(new image_model(R.drawable.s21));
        iList.add(new image_model(R.drawable.s22));
        iList.add(new image_model(R.drawable.s23));
        iList.add(new image_model(R.drawable.s24));
        iList.add(new image_model(R.drawable.s25));
        iList.add(new image_model(R.drawable.s26));
        iList.add(new image_model(R.drawable.s27));
        iList.add(new image_model(R.drawable.s28));
        iList.add(new image_model(R.drawable.s29));


        // The adapter receives the finished list and this activity as its context. It is attached
        // only after all 29 entries exist, so it never sees a partial list.
        adapters = new image_adapters(iList, this);
        images_recycler.setAdapter(adapters);

    }

    @Override
    protected void onDestroy() {
        // adView was assigned in onCreate, so it is non-null here, and it is destroyed before
        // super.onDestroy tears the activity down.
        adView.destroy();
        super.onDestroy();
    }


}
