/*
 * Forwards InMobi interstitial callbacks to the adapter's reporting methods. Loaded and failed
 * report the load result, with a failure carrying the error code's text. Showing reports a show,
 * dismissal reports a skip, and leaving the app reports a click.
 */
package com.belladex.adapter;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InMobiListener implements IMInterstitialListener {
    private InMobiAdapter adapter;

    InMobiListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInterstitialLoaded(IMInterstitial interstitial) {
        this.adapter.reportLoaded();
    }

    @Override
    public final void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode) {
        this.adapter.failLoadWithMessage(errorCode.toString());
    }

    @Override
    public final void onShowInterstitialScreen(IMInterstitial interstitial) {
        this.adapter.reportShown();
    }

    @Override
    public final void onDismissInterstitialScreen(IMInterstitial interstitial) {
        this.adapter.reportSkipped();
    }

    @Override
    public final void onLeaveApplication(IMInterstitial interstitial) {
        // Leaving the application is the only click signal this listener reports.
        this.adapter.reportClicked();
    }

    /**
     * Other interactions are accepted but ignored.
     */
    @Override
    public final void onInterstitialInteraction(IMInterstitial interstitial, Map map) {
    }
}
