/*
 * Coordinates ad events for every adapter. Each callback sends an AdEventReport tagged with an
 * event code, ad type and network name, and most then forward to the delegate. A show request sets
 * showPending and triggers loads, and the next successful load shows at once and clears the flag.
 * A failure while a show is pending schedules a follow-up task 800 ms later. The delegate hears
 * onAdCached once until a skip or click resets that flag.
 */
package com.belladex.adapter;

import android.util.Log;

import com.belladex.core.BellaDexRuntime;
import com.belladex.mediation.report.AdEventReport;
import com.belladex.sdk.BellaDexDelegate;

import java.util.Timer;

public class AdManager {
    volatile Object lock = new Object();
    BellaDexDelegate delegate;
    volatile boolean showPending = false;
    private volatile boolean cacheNotified = false;
    /**
     * Daemon timer with one background thread, so scheduled tasks run off the caller's thread and
     * never keep the process alive.
     */
    private final Timer timer = new Timer(true);

    public AdManager(BellaDexDelegate delegate) {
        this.delegate = delegate;
    }

    private static void sendEvent(int eventType, int adType, String network) {
        // App, device and session ids are read from the runtime at send time, not stored here.
        new AdEventReport(BellaDexRuntime.getAppId(), BellaDexRuntime.getDeviceId(), eventType, adType, BellaDexRuntime.getSessionId(), network).send();
    }

    public static void log(String message) {
        Log.d("BellaDex", message);
    }

    public final void reportRequest(int adType, String networkName) {
        sendEvent(1, adType, networkName);
    }

    public final synchronized void onAdLoaded(AdNetworkAdapter adapter) {
        sendEvent(0, adapter.getAdTypeCode(), adapter.getNetworkName());
        synchronized (this.lock) {
            // Read and cleared inside a synchronized method and block, so of several concurrent
            // loads only one consumes a pending show.
            if (this.showPending) {
                this.showPending = false;
                adapter.showAd();
            }
        }
        notifyCached();
    }

    private synchronized void notifyCached() {
        // Fires once; later loads stay silent until resetCache clears the flag.
        if (!this.cacheNotified) {
            this.delegate.onAdCached();
            this.cacheNotified = true;
        }
    }

    public final void setDelegate(BellaDexDelegate delegate) {
        this.delegate = delegate;
    }

    public final void onAdShown(int adType, String networkName) {
        sendEvent(2, adType, networkName);
        this.delegate.onAdShown();
    }

    public final void onAdLoadFailed(AdNetworkAdapter adapter) {
        sendEvent(5, adapter.getAdTypeCode(), adapter.getNetworkName());
        // Failures outside a pending show are only reported, with no follow-up scheduled.
        if (this.showPending) {
            this.timer.schedule(new ReloadTask(this, adapter), 800);
        }
    }

    public final void onAdSkipped(int adType, String networkName) {
        sendEvent(4, adType, networkName);
        this.delegate.onAdSkipped();
        BellaDexRuntime.onAdDismissed(BellaDexRuntime.getActivity());
        resetCache();
    }

    public final void onAdClicked(int adType, String networkName) {
        sendEvent(3, adType, networkName);
        this.delegate.onAdClicked();
        BellaDexRuntime.onAdDismissed(BellaDexRuntime.getActivity());
        resetCache();
    }

    private synchronized void resetCache() {
        this.cacheNotified = false;
        // After a skip or click, an ad still cached is announced again right away; otherwise the
        // next load does it.
        if (BellaDexRuntime.hasCachedAd()) {
            notifyCached();
        }
    }

    public final void onAdShowRequested(int adType, String message) {
        sendEvent(6, adType, message);
        this.showPending = true;
        // Gives up on the pending show after 4 seconds
        this.timer.schedule(new ShowTimeoutTask(this), 4000);
        BellaDexRuntime.loadAds();
    }

    public final void onAdError(int adType, String errorMessage) {
        sendEvent(7, adType, errorMessage);
    }
}
