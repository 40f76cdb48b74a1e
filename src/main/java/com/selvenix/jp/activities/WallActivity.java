/*
 * Shows a two-column grid of thirty bundled wallpaper drawables under a banner ad. onCreate starts
 * the ad SDKs and the banner, then builds a list of drawable ids and passes it, with this
 * activity, to wall_adapters. Tapping an item in the grid opens the full-screen viewer. The banner
 * reference is kept in a field so that onDestroy can release it.
 */
package com.selvenix.jp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.selvenix.jp.R;
import com.selvenix.jp.adapters.wall_adapters;
import com.selvenix.jp.models.wall_models;

import java.util.ArrayList;

public class WallActivity extends AppCompatActivity {

    RecyclerView wall_recyclerview;
    ArrayList<wall_models> wList;
    wall_adapters wAdpters;
    /**
     * This is kept past onCreate only so that onDestroy can destroy it, which requires onCreate to
     * have reached the assignment.
     */
    private MaxAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);

        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The initialization listener is empty, so nothing below waits for it, and the banner load
        // is requested straight after this call.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        } );
        // The assignment requires this id to be a MaxAdView in activity_wall. Any other view type
        // throws ClassCastException on startup.
        adView=findViewById(R.id.wStatus_banner_container);
        adView.loadAd();
        // Auto refresh keeps reloading the banner on the SDK's own timer until destroy is called
        // in onDestroy.
        adView.startAutoRefresh();


        // getSupportActionBar returns null when the theme has no action bar, so these two lines
        // need a theme that provides one.
        getSupportActionBar().setTitle( "WallPapers" );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        wall_recyclerview=findViewById(R.id.wall_recycler);
        // A fixed size lets the grid skip re-measuring itself when items change. The list is
        // filled once below and never edited.
        wall_recyclerview.setHasFixedSize( true );
        wall_recyclerview.setLayoutManager( new GridLayoutManager( this,2 ) );



        // Insertion order is grid order: wall1 is top-left and wall2 is beside it, so with two
        // columns wall30 closes the fifteenth row.
        wList=new ArrayList<>();
        wList.add( new wall_models(R.drawable.wall1));
        wList.add( new wall_models(R.drawable.wall2));
        wList.add( new wall_models(R.drawable.wall3));
        wList.add( new wall_models(R.drawable.wall4));
        wList.add( new wall_models(R.drawable.wall5));
        wList.add( new wall_models(R.drawable.wall6));
        wList.add( new wall_models(R.drawable.wall7));
        wList.add( new wall_models(R.drawable.wall8));
        wList.add( new wall_models(R.drawable.wall9));
        wList.add( new wall_models(R.drawable.wall10));
        wList.add( new wall_models(R.drawable.wall11));
        wList.add( new wall_models(R.drawable.wall12));
        wList.add( new wall_models(R.drawable.wall13));
        wList.add( new wall_models(R.drawable.wall14));
        wList.add( new wall_models(R.drawable.wall15));
        wList.add( new wall_models(R.drawable.wall16));
        wList.add( new wall_models(R.drawable.wall17));
        wList.add( new wall_models(R.drawable.wall18));
        wList.add( new wall_models(R.drawable.wall19));
        wList.add( new wall_models(R.drawable.wall20));
        wList.add( new wall_models(R.drawable.wall21));
        wList.add( new wall_models(R.drawable.wall22));
        wList.add( new wall_models(R.drawable.wall23));
        wList.add( new wall_models(R.drawable.wall24));
        wList.add( new wall_models(R.drawable.wall25));
        wList.add( new wall_models(R.drawable.wall26));
        wList.add( new wall_models(R.drawable.wall27));
        wList.add( new wall_models(R.drawable.wall28));
        wList.add( new wall_models(R.drawable.wall29));
        wList.add( new wall_models(R.drawable.wall30));


        // The adapter stores this same list reference, so later changes to wList would show only
        // after a notify call on the adapter.
        wAdpters=new wall_adapters( wList,this );
        wall_recyclerview.setAdapter( wAdpters );
    }

    @Override
    protected void onDestroy() {
        // Destroying the banner here also stops the auto refresh started in onCreate.
        adView.destroy();
        super.onDestroy();
    }
}
