/*
 * Mediates interstitial ads across several networks from static state shared by the whole process.
 * start builds one adapter per recognised network config, initializes it and issues the first
 * round of loads. loadAds tops up idle networks, and showAd picks among the adapters holding a
 * ready ad. The lifecycle and back-key methods pass the host activity's events to every adapter in
 * start order. start must come first: until then manager is null, and showAd reports to it when
 * nothing is ready.
 */
package com.belladex.core;

import android.app.Activity;
import android.provider.Settings;

import com.belladex.adapter.AdColonyAdapter;
import com.belladex.adapter.AdManager;
import com.belladex.adapter.AdMobAdapter;
import com.belladex.adapter.AdNetworkAdapter;
import com.belladex.adapter.AppLovinAdapter;
import com.belladex.adapter.ChartboostAdapter;
import com.belladex.adapter.InMobiAdapter;
import com.belladex.adapter.RevMobAdapter;
import com.belladex.mediation.report.AdEventReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class BellaDexRuntime {
    /**
     * Holds the adapters in the order their configs reached start and is rebuilt on each start.
     * This order decides which adapter gets the back key first and which run of values each
     * adapter owns in showAd's weighted draw.
     */
    private static final List<AdNetworkAdapter> adapters = new ArrayList<>();
    private static final Random random = new Random();
    private static Activity activity;
    private static String appId;
    private static String deviceId;
    private static String sessionId;
    private static AdManager manager;
    private static boolean testMode;
    /**
     * Empty rather than null by default, so getTestDevices has a list to return even if
     * setTestMode was never called.
     */
    private static List<String> testDevices = Collections.emptyList();

    private BellaDexRuntime() {
    }

    /**
     * Replaces any earlier session: a new random session id is drawn and the adapter list is
     * cleared before the configs are read, so a second call leaves only the second set of
     * networks.
     */
    public static void start(Activity activity, String appId, String reportUrl, AdManager manager, List<NetworkConfig> configs) {
        BellaDexRuntime.activity = activity;
        BellaDexRuntime.appId = appId;
        // manager is stored before the loop because createAdapter hands each adapter the static
        // field, not this parameter.
        BellaDexRuntime.manager = manager;
        AdEventReport.setReportUrl(reportUrl);
        sessionId = UUID.randomUUID().toString();
        deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        adapters.clear();
        for (NetworkConfig config : configs) {
            AdNetworkAdapter adapter = createAdapter(config);
            // An unrecognised name is reported to the manager as error 1 and skipped, so the
            // remaining configs still start.
            if (adapter == null) {
                manager.onAdError(1, "Unknown network " + config.getName());
                continue;
            }
            adapter.initialize(activity);
            adapters.add(adapter);
        }
        // Each adapter has been initialized with the activity before this first round of requests,
        // so ads begin caching without the host calling loadAds itself.
        loadAds();
    }

    /**
     * Matches the config name exactly and case-sensitively, since a switch on a String compares
     * with equals; any other name gives null.
     */
    private static AdNetworkAdapter createAdapter(NetworkConfig config) {
        switch (config.getName()) {
            case "AdColony":
                return new AdColonyAdapter(config, manager);
            case "AdMob":
                return new AdMobAdapter(config, manager);
            case "AppLovin":
                return new AppLovinAdapter(config, manager);
            case "Chartboost":
                return new ChartboostAdapter(config, manager);
            case "InMobi":
                return new InMobiAdapter(config, manager);
            case "RevMob":
                return new RevMobAdapter(config, manager);
            default:
                return null;
        }
    }

    /**
     * Asks only idle adapters for an ad: not over their failure limit, not already loading and not
     * holding a ready ad. Calling it again while loads are in flight therefore issues no duplicate
     * requests.
     */
    public static void loadAds() {
        for (AdNetworkAdapter adapter : adapters) {
            if (!adapter.hasExceededFailures() && !adapter.isAdLoading() && !adapter.isAdReadyOnUi()) {
                // The failure count rises when the request is made, not when it fails, so every
                // request that never loads counts toward the limit that hasExceededFailures
                // checks.
                adapter.incrementFailures();
                // The request is reported before the load starts, so every attempt has a report
                // even if it fails at once.
                manager.reportRequest(adapter.getAdTypeCode(), adapter.getNetworkName());
                adapter.loadAdOnUi();
            }
        }
    }

    public static boolean hasCachedAd() {
        for (AdNetworkAdapter adapter : adapters) {
            if (adapter.isAdReadyOnUi()) {
                return true;
            }
        }
        return false;
    }

    // Shows an ad of the best priority (1 before 2), picked in proportion to weight
    public static void showAd() {
        // Collects the ready adapters that share the lowest priority number seen so far.
        List<AdNetworkAdapter> best = new ArrayList<>();
        for (AdNetworkAdapter adapter : adapters) {
            if (!adapter.isAdReadyOnUi()) {
                continue;
            }
            // A ready adapter with a lower number than the current best empties the list and is
            // then added alone just below. One with a higher number passes neither test and is
            // skipped. For priorities 2, 1, 1, the list ends holding the two adapters of priority
            // 1.
            if (!best.isEmpty() && adapter.getPriority() < best.get(0).getPriority()) {
                best.clear();
            }
            if (best.isEmpty() || adapter.getPriority() == best.get(0).getPriority()) {
                best.add(adapter);
            }
        }
        // With nothing ready, the request goes to the manager with code 1 and nothing is shown
        // here.
        if (best.isEmpty()) {
            manager.onAdShowRequested(1, "No ad cached");
            return;
        }
        int totalWeight = 0;
        for (AdNetworkAdapter adapter : best) {
            totalWeight += adapter.getWeight();
        }
        // When every candidate has weight 0, the choice is uniform; without this branch,
        // nextInt(0) would throw IllegalArgumentException.
        if (totalWeight == 0) {
            best.get(random.nextInt(best.size())).showAd();
            return;
        }
        // pick lies in 0 to totalWeight − 1, and each adapter owns a run of values as long as its
        // weight, in list order. With weights 3 and 1, picks 0 to 2 show the first adapter and 3
        // shows the second. An adapter of weight 0 is never chosen while the total is positive.
        int pick = random.nextInt(totalWeight);
        for (AdNetworkAdapter adapter : best) {
            pick -= adapter.getWeight();
            if (pick < 0) {
                adapter.showAd();
                return;
            }
        }
    }

    /**
     * The activity argument is unused; a dismissal only runs loadAds again so the cache refills.
     */
    public static void onAdDismissed(Activity activity) {
        loadAds();
    }

    /**
     * This and the other lifecycle methods forward the event to every adapter in start order;
     * before start there are no adapters and they do nothing.
     */
    public static void onCreate(Activity activity) {
        for (AdNetworkAdapter adapter : adapters) {
            adapter.onCreate(activity);
        }
    }

    public static void onStart(Activity activity) {
        for (AdNetworkAdapter adapter : adapters) {
            adapter.onStart(activity);
        }
    }

    public static void onResume(Activity activity) {
        for (AdNetworkAdapter adapter : adapters) {
            adapter.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        for (AdNetworkAdapter adapter : adapters) {
            adapter.onPause(activity);
        }
    }

    public static void onStop(Activity activity) {
        for (AdNetworkAdapter adapter : adapters) {
            adapter.onStop(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        for (AdNetworkAdapter adapter : adapters) {
            adapter.onDestroy(activity);
        }
    }

    /**
     * Stops at the first adapter that consumes the key. true tells the host to skip its own back
     * handling; false means no ad took it.
     */
    public static boolean onBackPressed() {
        for (AdNetworkAdapter adapter : adapters) {
            if (adapter.handleBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the values for adapters to read through isTestMode and getTestDevices; the list
     * is kept as given.
     */
    public static void setTestMode(boolean testMode, List<String> testDevices) {
        BellaDexRuntime.testMode = testMode;
        BellaDexRuntime.testDevices = testDevices;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static List<String> getTestDevices() {
        return testDevices;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Null until start, and a fresh random UUID after each start.
     */
    public static String getSessionId() {
        return sessionId;
    }
}
