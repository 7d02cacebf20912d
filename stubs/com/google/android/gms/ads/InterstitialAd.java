// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class InterstitialAd {
    // The error code of a request that can't be served
    private static final int INVALID_REQUEST = 1;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("AdMob", "Loading ad unit " + this.adUnitId + " for test devices " + request.testDevices);
        new Handler(Looper.getMainLooper()).post(() -> {
            // The SDK throws when no ad unit id is set; this stub reports code 1.
            if (TextUtils.isEmpty(this.adUnitId)) {
                this.adListener.onAdFailedToLoad(INVALID_REQUEST);
                return;
            }
            this.loaded = true;
            this.adListener.onAdLoaded();
        });
    }

    public void show() {
        if (this.loaded) {
            this.loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> this.adListener.onAdOpened());
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }
}
