/*
 * Adapts InMobi interstitials. initialize starts the SDK and builds a first interstitial, and each
 * loadAd replaces it with a new one bound to the runtime's current activity before loading.
 * Readiness and loading are read from the interstitial's own state, so the adapter keeps no flags.
 * Results arrive through an InMobiListener attached to each instance.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

public final class InMobiAdapter extends AdNetworkAdapter {
    private IMInterstitial interstitial;

    public InMobiAdapter(NetworkConfig config, AdManager manager) {
        super(config, manager);
    }

    private void createInterstitial(Activity activity) {
        this.interstitial = new IMInterstitial(activity, getAppId());
        // Every new instance gets its own listener, since loadAd discards the previous one.
        this.interstitial.setIMInterstitialListener(new InMobiListener(this));
    }

    @Override
    public final void initialize(Activity activity) {
        InMobi.initialize(activity, getAppId());
        // Built here as well, so isAdReady and isAdLoading have an instance to query before the
        // first load.
        createInterstitial(activity);
    }

    @Override
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final void loadAd() {
        // Because each load creates a fresh instance, any unshown ad held by the previous one is
        // dropped.
        createInterstitial(BellaDexRuntime.getActivity());
        this.interstitial.loadInterstitial();
    }

    @Override
    public final void onCreate(Activity activity) {
    }

    @Override
    public final void showAd() {
        this.interstitial.show();
    }

    @Override
    public final void onStart(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
    }

    @Override
    public final boolean isAdReady() {
        return this.interstitial.getState() == IMInterstitial.State.READY;
    }

    @Override
    public final void onPause(Activity activity) {
    }

    @Override
    public final boolean isAdLoading() {
        return this.interstitial.getState() == IMInterstitial.State.LOADING;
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
        return InMobi.class;
    }

    @Override
    public final void onDestroy(Activity activity) {
    }
}
