/*
 * Forwards RevMob callbacks to a RevMobAdapter, keeping its ready, requested and sessionStarted
 * flags in step. A received or missing ad clears requested and sets ready to match the result. A
 * started session triggers a load. Clicks, displays and dismissals become clicked, shown and
 * skipped reports.
 */
package com.belladex.adapter;

import com.revmob.RevMobAdsListener;

final class RevMobListener extends RevMobAdsListener {
    private RevMobAdapter adapter;

    RevMobListener(RevMobAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onRevMobAdReceived() {
        // Flags are updated before reportLoaded, so it sees the ad as ready and no request
        // outstanding.
        this.adapter.ready = true;
        this.adapter.requested = false;
        this.adapter.reportLoaded();
    }

    public final void onRevMobAdNotReceived(String message) {
        // Here the failure is reported before the flags are reset, the reverse of the success
        // path.
        this.adapter.failLoadWithMessage(message);
        this.adapter.ready = false;
        this.adapter.requested = false;
    }

    public final void onRevMobSessionIsStarted() {
        // Set before loadAd so that call sees the session as started.
        this.adapter.sessionStarted = true;
        this.adapter.loadAd();
    }

    /**
     * Session failure and the EULA events are accepted but ignored.
     */
    public final void onRevMobSessionNotStarted(String message) {
    }

    public final void onRevMobEulaIsShown() {
    }

    public final void onRevMobEulaWasAcceptedAndDismissed() {
    }

    public final void onRevMobEulaWasRejected() {
    }

    public final void onRevMobAdClicked() {
        this.adapter.reportClicked();
    }

    public final void onRevMobAdDisplayed() {
        this.adapter.reportShown();
    }

    public final void onRevMobAdDismissed() {
        this.adapter.reportSkipped();
    }
}
