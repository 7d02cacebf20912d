// Stand-in for the InMobi SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {
    private InMobi() {
    }

    public static void initialize(Activity activity, String appId) {
        // each interstitial of the stand-in carries its own app id
    }
}
