// Stand-in for the AdColony SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public final class AdColonyVideoAd extends AdColonyAd {
    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // AdColony still calls onAdColonyAdAttemptFinished for an unavailable zone; this stub
        // stays silent.
        if (AdColony.isAvailable(this.zoneId)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                this.listener.onAdColonyAdStarted(this);
                this.listener.onAdColonyAdAttemptFinished(this);
            });
        }
    }
}
