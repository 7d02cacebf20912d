// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey) {
        this.adService = new AppLovinAdService(sdkKey);
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public void initializeSdk() {
        // nothing to set up in the stand-in
    }

    public AppLovinAdService getAdService() {
        return this.adService;
    }
}
