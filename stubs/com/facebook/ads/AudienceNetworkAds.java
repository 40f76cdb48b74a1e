// Stand-in for Meta's Audience Network SDK, an ad service that no registry here serves. It
// initialises nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
