/*
 * Bridges the AdColony SDK into the adapter framework and tracks readiness in a flag that an
 * AdColonyListener flips as the SDK announces availability. initialize must run first, because it
 * configures the SDK and registers that listener. After that, loadAd only reports a failure when
 * nothing is available; otherwise it leaves reporting to the listener. Pause and resume are
 * forwarded to the SDK.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.NetworkConfig;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

public final class AdColonyAdapter extends AdNetworkAdapter {
    /**
     * Package-visible so AdColonyListener can write it; isAdReady returns it directly.
     */
    boolean adAvailable;

    public AdColonyAdapter(NetworkConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public final void initialize(Activity activity) {
        AdColony.configure(activity, "version:1.0,store:google", getAppId(), getAppKey());
        AdColony.addAdAvailabilityListener(new AdColonyListener(this));
    }

    @Override
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final void loadAd() {
        // When an ad is already available nothing is sent here, because the listener reported the
        // load when availability arrived.
        if (!adAvailable) {
            reportLoadFailed();
        }
    }

    @Override
    public final void onCreate(Activity activity) {
    }

    @Override
    public final void showAd() {
        // Each show builds a new video ad with its own listener, so start and finish events come
        // back through AdColonyListener.
        new AdColonyVideoAd(getAppKey()).withListener(new AdColonyListener(this)).show();
    }

    @Override
    public final void onStart(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
        AdColony.resume(activity);
    }

    @Override
    public final boolean isAdReady() {
        return this.adAvailable;
    }

    @Override
    public final void onPause(Activity activity) {
        AdColony.pause();
    }

    @Override
    public final boolean isAdLoading() {
        // Always false: the adapter keeps no in-progress state, only the availability flag.
        return false;
    }

    @Override
    public final int getAdTypeCode() {
        return 2;
    }

    @Override
    public final void onStop(Activity activity) {
    }

    @Override
    protected final Class getSdkClass() {
        return AdColony.class;
    }

    @Override
    public final void onDestroy(Activity activity) {
    }
}
