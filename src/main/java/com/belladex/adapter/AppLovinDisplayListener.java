/*
 * Relays AppLovin display events to an AppLovinAdapter: a displayed ad calls reportShown and a
 * hidden ad calls reportSkipped, with the ad object ignored.
 */
package com.belladex.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

final class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    private AppLovinAdapter adapter;

    AppLovinDisplayListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void adDisplayed(AppLovinAd appLovinAd) {
        this.adapter.reportShown();
    }

    @Override
    public final void adHidden(AppLovinAd appLovinAd) {
        this.adapter.reportSkipped();
    }
}
