/*
 * Forwards AdMob ad lifecycle callbacks to an AdMobAdapter: load success or failure first clears
 * the adapter's loadRequested flag, then reports the load or passes the error code on, while
 * opened, left-application and closed events become shown, clicked and skipped reports.
 */
package com.belladex.adapter;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {
    private AdMobAdapter adapter;

    AdMobListener(AdMobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The flag is cleared on both success and failure, so no finished attempt leaves it set.
        this.adapter.loadRequested = false;
        this.adapter.reportLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.adapter.loadRequested = false;
        this.adapter.failLoadWithCode(errorCode);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        this.adapter.reportShown();
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        this.adapter.reportClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.adapter.reportSkipped();
    }
}
