// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AppLovinAdService {
    // The error code of a request with no SDK key
    private static final int INVALID_SDK_KEY = -1;
    private final String sdkKey;

    AppLovinAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    /**
     * Fetches nothing, unlike AppLovin; nonempty keys load.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(this.sdkKey)) {
                listener.failedToReceiveAd(INVALID_SDK_KEY);
                return;
            }
            listener.adReceived(new AppLovinAd());
        });
    }
}
