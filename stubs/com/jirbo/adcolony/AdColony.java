// Stand-in for the AdColony SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdColony {
    private static final List<AdColonyAdAvailabilityListener> listeners = new ArrayList<>();
    private static List<String> zoneIds = new ArrayList<>();
    private static String appId;

    private AdColony() {
    }

    // A new configuration starts afresh; each zone's availability is reported once the listeners are in
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        AdColony.appId = appId;
        AdColony.zoneIds = Arrays.asList(zoneIds);
        listeners.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String zoneId : AdColony.zoneIds) {
                for (AdColonyAdAvailabilityListener listener : new ArrayList<>(listeners)) {
                    listener.onAdColonyAdAvailabilityChange(isAvailable(zoneId), zoneId);
                }
            }
        });
    }

    static boolean isAvailable(String zoneId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(zoneId) && zoneIds.contains(zoneId);
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        listeners.add(listener);
    }

    public static void resume(Activity activity) {
        // nothing plays in the stand-in between pause and resume
    }

    public static void pause() {
    }
}
