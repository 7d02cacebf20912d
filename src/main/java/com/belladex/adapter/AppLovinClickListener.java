/*
 * Relays AppLovin ad clicks to an AppLovinAdapter through reportClicked, ignoring the ad object
 * passed in.
 */
package com.belladex.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

final class AppLovinClickListener implements AppLovinAdClickListener {
    private AppLovinAdapter adapter;

    AppLovinClickListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void adClicked(AppLovinAd appLovinAd) {
        this.adapter.reportClicked();
    }
}
