/*
 * Drives an AdMob interstitial. initialize builds it with the configured ad unit id and an
 * AdMobListener, loadAd requests a fresh ad, and showAd displays it. Readiness comes from the
 * SDK's isLoaded, while loadRequested records that a request is outstanding so isAdLoading can
 * tell loading apart from idle.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdMobAdapter extends AdNetworkAdapter {
    private InterstitialAd interstitial;
    /**
     * Package-visible; set by loadAd and cleared by showAd.
     */
    boolean loadRequested;

    public AdMobAdapter(NetworkConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public final void initialize(Activity activity) {
        this.interstitial = new InterstitialAd(activity);
        this.interstitial.setAdUnitId(getAppId());
        this.interstitial.setAdListener(new AdMobListener(this));
    }

    @Override
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Test devices are added only in test mode; otherwise the request carries no device ids.
        if (BellaDexRuntime.isTestMode()) {
            for (String device : BellaDexRuntime.getTestDevices()) {
                builder.addTestDevice(device);
            }
        }
        this.interstitial.loadAd(builder.build());
        // Set after loadAd returns, so isAdLoading reads false until the request has been issued.
        this.loadRequested = true;
    }

    @Override
    public final void onCreate(Activity activity) {
    }

    @Override
    public final void showAd() {
        this.interstitial.show();
        this.loadRequested = false;
    }

    @Override
    public final void onStart(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
    }

    @Override
    public final boolean isAdReady() {
        return this.interstitial.isLoaded();
    }

    @Override
    public final void onPause(Activity activity) {
    }

    @Override
    public final boolean isAdLoading() {
        // True only between a load request and the ad becoming loaded; for example, once showAd
        // clears the flag this stays false even with no ad loaded.
        return !this.interstitial.isLoaded() && this.loadRequested;
    }

    @Override
    public final int getAdTypeCode() {
        return 1;
    }

    @Override
    public final void onStop(Activity activity) {
    }

    @Override
    protected final Class getSdkClass() {
        return InterstitialAd.class;
    }

    @Override
    public final void onDestroy(Activity activity) {
    }
}
