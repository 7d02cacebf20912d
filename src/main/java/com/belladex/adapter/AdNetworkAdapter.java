/*
 * Base for every network adapter. Subclasses supply SDK setup, loading, showing, readiness and
 * activity lifecycle hooks. This class holds the network config and the manager, and turns load,
 * show, click and skip outcomes into AdManager calls plus log lines. It keeps a failure counter
 * that successful loads reset, and offers helpers that run readiness checks and loads on the
 * current activity's UI thread.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class AdNetworkAdapter {
    private NetworkConfig config;
    /**
     * Raised only by incrementFailures and zeroed by resetFailures or reportLoaded.
     */
    private int failureCount;
    private AdManager manager;

    protected abstract Class getSdkClass();

    protected abstract void loadAd();

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void showAd();

    public abstract boolean handleBackPressed();

    public abstract void initialize(Activity activity);

    public abstract boolean isAdLoading();

    public abstract boolean isAdReady();

    public abstract int getAdTypeCode();

    public AdNetworkAdapter(NetworkConfig config, AdManager manager) {
        this.config = config;
        this.manager = manager;
    }

    /**
     * Every load-failure path ends here, so the manager can schedule a follow-up when a show is
     * pending.
     */
    private void scheduleRetry() {
        this.manager.onAdLoadFailed(this);
    }

    protected final void failLoadWithCode(int errorCode) {
        scheduleRetry();
        AdManager.log("Ad failed to load from " + this.config.getName() + " Error code: " + errorCode);
    }

    protected final void failLoadWithMessage(String errorMessage) {
        scheduleRetry();
        AdManager.log("Ad failed to load from " + this.config.getName() + " Error message: " + errorMessage);
    }

    public final int getPriority() {
        return this.config.getPriority();
    }

    public final int getWeight() {
        return this.config.getWeight();
    }

    public final boolean hasExceededFailures() {
        // Strictly greater than five: the sixth increment without a reset is the first to return
        // true.
        return this.failureCount > 5;
    }

    public final void incrementFailures() {
        this.failureCount++;
    }

    public final void resetFailures() {
        this.failureCount = 0;
    }

    public final String getNetworkName() {
        return this.config.getName();
    }

    protected final String getAppId() {
        return this.config.getAppId();
    }

    protected final String getAppKey() {
        return this.config.getAppKey();
    }

    protected final void reportShown() {
        this.manager.onAdShown(getAdTypeCode(), this.config.getName());
        AdManager.log("Show interstitial from " + this.config.getName());
    }

    protected final void reportLoaded() {
        // A success clears the failure streak before the manager is notified.
        this.failureCount = 0;
        this.manager.onAdLoaded(this);
        AdManager.log("Ad loaded successfully from " + this.config.getName());
    }

    protected final void reportLoadFailed() {
        scheduleRetry();
        AdManager.log("Ad failed to load from " + this.config.getName());
    }

    protected final void reportClicked() {
        this.manager.onAdClicked(getAdTypeCode(), this.config.getName());
        AdManager.log("Ad clicked " + this.config.getName());
    }

    protected final void reportSkipped() {
        this.manager.onAdSkipped(getAdTypeCode(), this.config.getName());
        AdManager.log("Ad skipped " + this.config.getName());
    }

    // Queries readiness on the UI thread and waits for the answer
    public final boolean isAdReadyOnUi() {
        FutureTask<Boolean> futureTask = new FutureTask<>(new ReadyCallable(this));
        // If the caller is already on the UI thread, runOnUiThread runs the task immediately, so
        // get returns instead of waiting forever.
        BellaDexRuntime.getActivity().runOnUiThread(futureTask);
        try {
            return futureTask.get();
        } catch (InterruptedException e) {
            // An interrupted wait or an exception thrown by isAdReady both count as not ready.
            e.printStackTrace();
            return false;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void loadAdOnUi() {
        FutureTask<Void> futureTask = new FutureTask<>(new LoadCallable(this));
        // The future is never awaited; off the UI thread the call returns before the load starts.
        BellaDexRuntime.getActivity().runOnUiThread(futureTask);
    }
}
