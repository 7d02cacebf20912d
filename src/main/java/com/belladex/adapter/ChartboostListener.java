/*
 * Maps Chartboost delegate callbacks onto the adapter. Caching success or failure ends loading and
 * reports the result, and display reports a show. Closes and clicks on interstitials, more-apps
 * screens and rewarded videos all count as skips or clicks. Each override also calls the base
 * delegate method.
 */
package com.belladex.adapter;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

final class ChartboostListener extends ChartboostDelegate {
    private ChartboostAdapter adapter;

    ChartboostListener(ChartboostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean shouldDisplayInterstitial(String location) {
        // The fixed location is passed whatever location asked, so the base decision is always
        // made for that one location.
        return super.shouldDisplayInterstitial("Home Screen");
    }

    @Override
    public final void didCacheInterstitial(String location) {
        // Reported before loading is cleared, so isAdLoading still reads true during the manager's
        // onAdLoaded.
        this.adapter.reportLoaded();
        this.adapter.loading = false;
        super.didCacheInterstitial(location);
    }

    @Override
    public final void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        super.didFailToLoadInterstitial(location, error);
        // The error's enum ordinal becomes the numeric code in the failure log.
        this.adapter.failLoadWithCode(error.ordinal());
        this.adapter.loading = false;
    }

    @Override
    public final void didDisplayInterstitial(String location) {
        super.didDisplayInterstitial(location);
        this.adapter.reportShown();
    }

    @Override
    public final void didCloseInterstitial(String location) {
        this.adapter.reportSkipped();
        super.didCloseInterstitial(location);
    }

    @Override
    public final void didClickInterstitial(String location) {
        this.adapter.reportClicked();
        super.didClickInterstitial(location);
    }

    @Override
    public final void didCloseMoreApps(String location) {
        // More-apps and rewarded-video closes and clicks are reported exactly like interstitial
        // ones, so the manager cannot tell them apart.
        this.adapter.reportSkipped();
        super.didCloseMoreApps(location);
    }

    @Override
    public final void didClickMoreApps(String location) {
        this.adapter.reportClicked();
        super.didClickMoreApps(location);
    }

    @Override
    public final void didCloseRewardedVideo(String location) {
        this.adapter.reportSkipped();
        super.didCloseRewardedVideo(location);
    }

    @Override
    public final void didClickRewardedVideo(String location) {
        this.adapter.reportClicked();
        super.didClickRewardedVideo(location);
    }
}
