// Stand-in for the InMobi SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Fakes an interstitial with no network request: any non-empty app id loads at once, and show only
 * fires the callback, displaying nothing, unlike the InMobi SDK.
 */
public final class IMInterstitial {
    private final String appId;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public enum State {
        INIT, LOADING, READY
    }

    public IMInterstitial(Activity activity, String appId) {
        this.appId = appId;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        this.state = State.LOADING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(this.appId)) {
                this.state = State.INIT;
                this.listener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
                return;
            }
            this.state = State.READY;
            this.listener.onInterstitialLoaded(this);
        });
    }

    public void show() {
        if (this.state == State.READY) {
            this.state = State.INIT;
            new Handler(Looper.getMainLooper()).post(() -> this.listener.onShowInterstitialScreen(this));
        }
    }

    public State getState() {
        return this.state;
    }
}
