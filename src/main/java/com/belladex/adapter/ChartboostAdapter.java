/*
 * Wraps the static Chartboost SDK for interstitials at one fixed location string, used for
 * caching, showing and readiness checks. Results come back through a ChartboostListener installed
 * in initialize, and every activity lifecycle hook is forwarded to the SDK. A loading flag is
 * raised when caching starts and lowered on show or by the listener.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.NetworkConfig;
import com.chartboost.sdk.Chartboost;

public final class ChartboostAdapter extends AdNetworkAdapter {
    /**
     * Package-visible so ChartboostListener can clear it when caching ends.
     */
    boolean loading;

    public ChartboostAdapter(NetworkConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public final void initialize(Activity activity) {
        Chartboost.startWithAppId(activity, getAppId(), getAppKey());
        Chartboost.setDelegate(new ChartboostListener(this));
        // initialize also runs onStart itself, so the SDK gets a start call for the activity it
        // was set up with.
        Chartboost.onStart(activity);
    }

    @Override
    public final boolean handleBackPressed() {
        // Whether the back press is consumed is decided entirely by the SDK.
        return Chartboost.onBackPressed();
    }

    @Override
    public final void loadAd() {
        Chartboost.cacheInterstitial("Home Screen");
        this.loading = true;
    }

    @Override
    public final void onCreate(Activity activity) {
        Chartboost.onCreate(activity);
    }

    @Override
    public final void showAd() {
        Chartboost.showInterstitial("Home Screen");
        this.loading = false;
    }

    @Override
    public final void onStart(Activity activity) {
        Chartboost.onStart(activity);
    }

    @Override
    public final void onResume(Activity activity) {
        Chartboost.onResume(activity);
    }

    @Override
    public final boolean isAdReady() {
        // Readiness comes from the SDK's cache, not from the loading flag.
        return Chartboost.hasInterstitial("Home Screen");
    }

    @Override
    public final void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }

    @Override
    public final boolean isAdLoading() {
        return this.loading;
    }

    @Override
    public final int getAdTypeCode() {
        return 1;
    }

    @Override
    public final void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }

    @Override
    protected final Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public final void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }
}
