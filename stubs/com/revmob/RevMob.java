// Stand-in for the RevMob SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public final class RevMob {
    private final String appId;

    private RevMob(String appId) {
        this.appId = appId;
    }

    /**
     * Any non-empty app id reports a started session without contacting a server, unlike the
     * RevMob SDK.
     */
    public static RevMob startWithListenerForWrapper(Activity activity, String appId, RevMobAdsListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onRevMobSessionNotStarted("No app id");
                return;
            }
            listener.onRevMobSessionIsStarted();
        });
        return new RevMob(appId);
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen(this.appId, listener);
    }
}
