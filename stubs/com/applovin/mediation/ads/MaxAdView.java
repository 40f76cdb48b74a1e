// Stand-in for the AppLovin MAX banner, an ad service that no registry here serves. It is an empty
// view that never shows an ad. Once auto refresh starts, it asks for a new ad every 30 seconds,
// through the main looper, until it is destroyed.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {

    private static final long REFRESH_MILLIS = 30_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
            handler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }

    public void startAutoRefresh() {
        handler.postDelayed(refresh, REFRESH_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacks(refresh);
    }
}
