// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final Set<String> cached = new HashSet<>();
    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate;
    // The activity Chartboost shows over: set while it is in front, cleared once it leaves
    private static Activity activity;
    private static String showing;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        Chartboost.appId = appId;
        Chartboost.appSignature = appSignature;
        cached.clear();
        showing = null;
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void onCreate(Activity activity) {
        Chartboost.activity = activity;
    }

    public static void onStart(Activity activity) {
        Chartboost.activity = activity;
    }

    public static void onResume(Activity activity) {
        Chartboost.activity = activity;
    }

    public static void onPause(Activity activity) {
        Chartboost.activity = null;
    }

    public static void onStop(Activity activity) {
        Chartboost.activity = null;
    }

    public static void onDestroy(Activity activity) {
        Chartboost.activity = null;
    }

    public static boolean onBackPressed() {
        String location = showing;
        if (location == null) {
            return false;
        }
        showing = null;
        post(() -> delegate.didCloseInterstitial(location));
        return true;
    }

    /**
     * Every location caches after one main-looper post with no network request, and only empty
     * credentials fail, in this stub, unlike Chartboost, which fetches the ad from its servers.
     */
    public static void cacheInterstitial(String location) {
        post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INVALID_CREDENTIALS);
                return;
            }
            cached.add(location);
            delegate.didCacheInterstitial(location);
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(String location) {
        if (activity != null && cached.contains(location) && delegate.shouldDisplayInterstitial(location)) {
            cached.remove(location);
            showing = location;
            post(() -> delegate.didDisplayInterstitial(location));
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
