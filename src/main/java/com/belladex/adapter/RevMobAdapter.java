/*
 * Integrates RevMob fullscreen ads, sharing one RevMobListener between the session start and every
 * fullscreen it creates. Loading is gated on sessionStarted: until that flag is true, loadAd
 * creates nothing and reports nothing. Readiness and loading are plain package-visible flags, and
 * showAd clears ready once it displays the current fullscreen.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public final class RevMobAdapter extends AdNetworkAdapter {
    private RevMobFullscreen fullscreen;
    private RevMobAdsListener listener;
    private RevMob revMob;
    boolean ready;
    boolean requested;
    /**
     * Volatile so a write made on another thread is seen by the next loadAd.
     */
    volatile boolean sessionStarted;

    public RevMobAdapter(NetworkConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public final void initialize(Activity activity) {
        this.listener = new RevMobListener(this);
        // The same listener is passed to each createFullscreen call in loadAd.
        this.revMob = RevMob.startWithListenerForWrapper(activity, getAppId(), this.listener);
    }

    @Override
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final void loadAd() {
        // No failure is reported when this check fails, so the manager gets no result for that
        // attempt.
        if (this.sessionStarted) {
            this.fullscreen = this.revMob.createFullscreen(BellaDexRuntime.getActivity(), this.listener);
            this.requested = true;
        }
    }

    @Override
    public final void onCreate(Activity activity) {
    }

    @Override
    public final void showAd() {
        this.fullscreen.show();
        // Cleared right after showing, so the shown fullscreen is no longer reported as ready.
        this.ready = false;
    }

    @Override
    public final void onStart(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
    }

    @Override
    public final boolean isAdReady() {
        return this.ready;
    }

    @Override
    public final void onPause(Activity activity) {
    }

    @Override
    public final boolean isAdLoading() {
        return this.requested;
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
        return RevMob.class;
    }

    @Override
    public final void onDestroy(Activity activity) {
    }
}
