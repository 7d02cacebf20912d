// Stand-in for the RevMob SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.revmob.RevMobAdsListener;

public final class RevMobFullscreen {
    private final RevMobAdsListener listener;
    private boolean loaded;

    // Loads at once, as a fullscreen is created
    public RevMobFullscreen(String appId, RevMobAdsListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onRevMobAdNotReceived("No app id");
                return;
            }
            this.loaded = true;
            listener.onRevMobAdReceived();
        });
    }

    public void show() {
        if (this.loaded) {
            this.loaded = false;
            // Nothing here reports onRevMobAdDismissed, which RevMob sends when the ad closes.
            new Handler(Looper.getMainLooper()).post(this.listener::onRevMobAdDisplayed);
        }
    }
}
