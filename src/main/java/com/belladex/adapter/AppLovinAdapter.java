/*
 * Connects AppLovin interstitials and acts as its own load listener. loadAd asks the ad service
 * for the next interstitial, adReceived keeps the ad and reports success, and failedToReceiveAd
 * reports failure with the SDK's error code. showAd renders the kept ad in a new dialog on the
 * runtime's current activity and then drops it, so readiness lasts for one show. initialize must
 * run before loadAd because it creates the SDK instance.
 */
package com.belladex.adapter;

import android.app.Activity;

import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public final class AppLovinAdapter extends AdNetworkAdapter implements AppLovinAdLoadListener {
    private boolean loading;
    private AppLovinInterstitialAdDialog dialog;
    /**
     * Non-null means an ad is ready; showAd clears it after handing it to the dialog.
     */
    private AppLovinAd pendingAd;
    private AppLovinSdk sdk;

    public AppLovinAdapter(NetworkConfig config, AdManager manager) {
        super(config, manager);
    }

    @Override
    public final void initialize(Activity activity) {
        AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings();
        this.sdk = AppLovinSdk.getInstance(getAppKey(), sdkSettings, activity);
        this.sdk.initializeSdk();
    }

    @Override
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        // Cleared before reporting, so isAdLoading is already false if the manager reacts.
        this.loading = false;
        failLoadWithCode(errorCode);
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        this.pendingAd = appLovinAd;
        this.loading = false;
        reportLoaded();
    }

    @Override
    public final void loadAd() {
        // Set before the request, so a callback arriving synchronously can still clear it.
        this.loading = true;
        this.sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public final void onCreate(Activity activity) {
    }

    @Override
    public final void showAd() {
        // A previous dialog still on screen is dismissed, so only one is showing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        AppLovinInterstitialAdDialog newDialog = AppLovinInterstitialAd.create(this.sdk, BellaDexRuntime.getActivity());
        newDialog.setAdClickListener(new AppLovinClickListener(this));
        newDialog.setAdDisplayListener(new AppLovinDisplayListener(this));
        // This adapter also receives the dialog's load callbacks, so they land in adReceived and
        // failedToReceiveAd.
        newDialog.setAdLoadListener(this);
        this.dialog = newDialog;
        this.dialog.showAndRender(this.pendingAd);
        // Cleared after rendering, which keeps isAdReady false until the next adReceived.
        this.pendingAd = null;
    }

    @Override
    public final void onStart(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
    }

    @Override
    public final boolean isAdReady() {
        return this.pendingAd != null;
    }

    @Override
    public final void onPause(Activity activity) {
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
    }

    @Override
    protected final Class getSdkClass() {
        return AppLovinSdk.class;
    }

    @Override
    public final void onDestroy(Activity activity) {
    }
}
