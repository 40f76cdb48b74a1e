// Stand-in for the AppLovin MAX ad type, an ad service that no registry here serves.
package com.applovin.mediation;

public interface MaxAd {
}
