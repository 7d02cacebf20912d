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
    public final void onInterstitialLoaded(IMInterstitial mInterstitial) {
        this.adapter.reportLoaded();
    }

    @Override
    public final void onInterstitialFailed(IMInterstitial mInterstitial, IMErrorCode errorCode) {
        this.adapter.failLoadWithMessage(errorCode.toString());
    }

    @Override
    public final void onShowInterstitialScreen(IMInterstitial mInterstitial) {
        this.adapter.reportShown();
    }

    @Override
    public final void onDismissInterstitialScreen(IMInterstitial mInterstitial) {
        this.adapter.reportSkipped();
    }

    @Override
    public final void onLeaveApplication(IMInterstitial mInterstitial) {
        this.adapter.reportClicked();
    }

    @Override
    public final void onInterstitialInteraction(IMInterstitial mInterstitial, Map map) {
    }
}
