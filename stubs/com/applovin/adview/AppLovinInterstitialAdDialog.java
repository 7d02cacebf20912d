// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public final class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd shownAd;

    AppLovinInterstitialAdDialog() {
    }

    public boolean isShowing() {
        return this.shownAd != null;
    }

    public void dismiss() {
        AppLovinAd ad = this.shownAd;
        if (ad != null) {
            this.shownAd = null;
            new Handler(Looper.getMainLooper()).post(() -> this.displayListener.adHidden(ad));
        }
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        // clicks happen on the real ad's view, which the stand-in has none of
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        // the stand-in only renders ads already loaded
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad != null) {
            this.shownAd = ad;
            new Handler(Looper.getMainLooper()).post(() -> this.displayListener.adDisplayed(ad));
        }
    }
}
