/*
 * Receives AdColony availability and playback callbacks and turns them into the owning adapter's
 * readiness flag and its manager reports.
 */
package com.belladex.adapter;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

final class AdColonyListener implements AdColonyAdAvailabilityListener, AdColonyAdListener, AdColonyV4VCListener {
    private AdColonyAdapter adapter;

    AdColonyListener(AdColonyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdColonyAdAvailabilityChange(boolean avail, String zoneId) {
        if (avail) {
            // Set before reportLoaded, so any readiness check made during that report already sees
            // true.
            this.adapter.adAvailable = true;
            this.adapter.reportLoaded();
            return;
        }
        this.adapter.reportLoadFailed();
        this.adapter.adAvailable = false;
    }

    @Override
    public final void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        this.adapter.reportShown();
    }

    @Override
    public final void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        // A finished attempt is reported as a skip, with no separate signal for a completed view.
        this.adapter.reportSkipped();
    }

    /**
     * Reward callbacks are accepted but ignored.
     */
    @Override
    public final void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
    }
}
