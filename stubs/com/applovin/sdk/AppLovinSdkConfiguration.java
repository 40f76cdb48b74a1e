// Stand-in for the AppLovin SDK's configuration, an ad service that no registry here serves.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
