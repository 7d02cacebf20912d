/*
 * Exercises BellaDexRuntime end to end under Robolectric. Each test starts it with configs built
 * here and a delegate that records callback names, runs posted main-looper work with idle(), and
 * checks the HTTP reports a local ReportServer received, filtered by their eventType field. The
 * runtime keeps static state between tests, so setUp gives each test a new server and activity,
 * and tearDown resets test mode and drains reports before stopping the server. In these tests,
 * event type 1 marks a request, 0 a load, 2 a show, 5 a failed load, 6 a show with nothing cached
 * and 7 an error.
 */
package com.belladex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;
import com.belladex.mediation.report.AdEventReport;
import com.belladex.sdk.BellaDexDelegate;
import com.belladex.server.ReportServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BellaDexRuntimeTest {
    /**
     * Kept in name order, so tests sort what arrived before comparing it with this list.
     */
    private static final List<String> ALL = Arrays.asList("AdColony", "AdMob", "AppLovin", "Chartboost", "InMobi", "RevMob");
    private final List<String> callbacks = Collections.synchronizedList(new ArrayList<>());
    private ReportServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        this.server = new ReportServer();
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fixes the ANDROID_ID that start reads as the device id;
        // reportsCarryTheSessionAndAnUnknownNetworkIsAnError expects device-1 in a report.
        Settings.Secure.putString(this.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() throws InterruptedException {
        // Test mode lives in static runtime fields and would otherwise carry into later tests.
        BellaDexRuntime.setTestMode(false, Collections.emptyList());
        // Reports leave one at a time: once this one has arrived, none of this test's is left for the next test's server
        new AdEventReport("app-1", "device-1", -1, 0, "", "end").send();
        // No test uses event type -1, so waiting for one report of it finds exactly the end
        // marker.
        networks(-1, 1);
        this.server.stop();
    }

    private void start(NetworkConfig... configs) {
        AdManager manager = new AdManager(new BellaDexDelegate() {
            public void onAdCached() { callbacks.add("cached"); }
            public void onAdShown() { callbacks.add("shown"); }
            public void onAdSkipped() { callbacks.add("skipped"); }
            public void onAdClicked() { callbacks.add("clicked"); }
            public void onAdFailToShow() { callbacks.add("failToShow"); }
        });
        // The server URL belongs to this test's server, so reports from this start go only there.
        BellaDexRuntime.start(this.activity, "app-1", this.server.getUrl(), manager, Arrays.asList(configs));
    }

    private static NetworkConfig config(String name) {
        // Non-empty id and key, so every network's load succeeds; the failure tests pass empty
        // strings instead.
        return new NetworkConfig(name, "id-" + name, "key-" + name, 1, 1);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far, such as load results and display
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The networks of the reports of an event type, once at least `expected` of them arrived (or 3 s passed)
    private List<String> networks(int eventType, int expected) throws InterruptedException {
        // Polls every 20 ms. With expected 0, it returns at once as a snapshot. When fewer reports
        // arrive, it returns what came after about 3 s, so a test can prove that no further report
        // came by asking for one more than it expects.
        for (int waited = 0; ; waited += 20) {
            List<String> networks = new ArrayList<>();
            for (String report : this.server.getReports()) {
                // The surrounding & keep one type from matching inside a longer number.
                if (report.contains("&eventType=" + eventType + "&")) {
                    // Takes everything after "&network=" (9 characters), so the network must be a
                    // report's last field, as in the full report checked in
                    // reportsCarryTheSessionAndAnUnknownNetworkIsAnError.
                    networks.add(report.substring(report.indexOf("&network=") + 9));
                }
            }
            if (networks.size() >= expected || waited >= 3000) {
                return networks;
            }
            Thread.sleep(20);
        }
    }

    private int count(String callback) {
        return Collections.frequency(this.callbacks, callback);
    }

    @SuppressWarnings("unchecked")
    private static AdNetworkAdapter adapter(int index) throws Exception {
        // Reads the runtime's private static list. Indexes follow the configs that produced an
        // adapter, and unknown names take no index.
        Field adapters = BellaDexRuntime.class.getDeclaredField("adapters");
        adapters.setAccessible(true);
        return ((List<AdNetworkAdapter>) adapters.get(null)).get(index);
    }

    @Test
    public void startRequestsAnAdFromEachConfiguredNetwork() throws Exception {
        start(config("AdColony"), config("AdMob"), config("AppLovin"), config("Chartboost"), config("InMobi"), config("RevMob"));
        // Requests are made during start itself, so no idle() is needed before waiting for them.
        List<String> requested = networks(1, 6);
        Collections.sort(requested);
        assertEquals(ALL, requested);
    }

    // onAdCached once for many loads
    @Test
    public void eachNetworkCachesAnAdAndTheAppHearsItOnce() throws Exception {
        start(config("AdColony"), config("AdMob"), config("AppLovin"), config("Chartboost"), config("InMobi"), config("RevMob"));
        // The loads complete only when idle() delivers their posted results.
        idle();
        List<String> loaded = networks(0, 6);
        Collections.sort(loaded);
        assertEquals(ALL, loaded);
        assertEquals(1, count("cached"));
        assertTrue(BellaDexRuntime.hasCachedAd());
    }

    // Best priority first, weight among equals
    @Test
    public void showPicksTheReadyNetworkOfBestPriorityByWeight() throws Exception {
        start(new NetworkConfig("AdMob", "unit", "", 2, 5), new NetworkConfig("InMobi", "id", "", 1, 0),
                new NetworkConfig("AppLovin", "", "key", 1, 1));
        idle();
        // Only AppLovin is expected, so the outcome must not rest on the draw. It relies on showAd
        // skipping ready networks of worse priority and never choosing one of weight 0 while
        // another has weight.
        BellaDexRuntime.showAd();
        idle();
        assertEquals(Collections.singletonList("AppLovin"), networks(2, 1));
        assertEquals(1, count("shown"));
    }

    // Nothing cached: the first ad that loads is shown
    @Test
    public void showWithNothingCachedShowsTheNextAdThatLoads() throws Exception {
        start(config("AdMob"));
        // showAd runs before any idle(), so no load result has been delivered and nothing is ready
        // yet.
        BellaDexRuntime.showAd();
        assertEquals(Collections.singletonList("No ad cached"), networks(6, 1));
        assertEquals(0, count("shown"));
        // Delivering the load result shows the pending ad with no second showAd call.
        idle();
        assertEquals(1, count("shown"));
        assertEquals(Collections.singletonList("AdMob"), networks(2, 1));
    }

    // Failed event and log line
    @Test
    public void aFailedLoadIsReportedAndLogged() throws Exception {
        // An empty id and key make the AdMob load fail; the log line carries error code 1.
        start(new NetworkConfig("AdMob", "", "", 1, 1));
        idle();
        assertEquals(Collections.singletonList("AdMob"), networks(5, 1));
        assertTrue(ShadowLog.getLogsForTag("BellaDex").stream()
                .anyMatch(log -> log.msg.equals("Ad failed to load from AdMob Error code: 1")));
    }

    // Retried after 800 ms while a show is pending, given up after 4 s
    @Test
    public void aPendingShowRetriesFailedNetworksThenGivesUp() throws Exception {
        start(new NetworkConfig("InMobi", "", "", 1, 1));
        // The show is requested before the first failure arrives, so a show is pending when it
        // does.
        BellaDexRuntime.showAd();
        idle();
        assertEquals(1, networks(5, 1).size());
        // 1000 ms exceeds the 800 ms retry delay, so this idle() delivers a second failure.
        Thread.sleep(1000);
        idle();
        assertEquals(2, networks(5, 2).size());
        assertEquals(0, count("failToShow"));
        // A further 3.5 s takes the total past 4 s, so the pending show gives up and failToShow
        // fires once.
        Thread.sleep(3500);
        idle();
        assertEquals(1, count("failToShow"));
        Thread.sleep(500);
        // Snapshot after the give-up. Waiting for one more failure then times out after 3 s and
        // returns the same count, showing that no retry follows.
        int failures = networks(5, 0).size();
        Thread.sleep(1000);
        idle();
        assertEquals(failures, networks(5, failures + 1).size());
    }

    // More than 5 requests without a load: passed over
    @Test
    public void aNetworkOverItsFailuresIsPassedOver() throws Exception {
        start(new NetworkConfig("AdMob", "", "", 1, 1));
        // start made one request and the loop offers eight more chances. Asking networks for 7
        // makes it wait the full 3 s, and getting 6 proves no seventh request was made.
        for (int i = 0; i < 8; i++) {
            idle();
            BellaDexRuntime.loadAds();
        }
        assertEquals(6, networks(1, 7).size());
    }

    // Shown, clicked and closed; caching again after each
    @Test
    public void shownClickedAndClosedAdsReachTheAppAndCacheAgain() throws Exception {
        start(config("AdMob"));
        idle();
        BellaDexRuntime.showAd();
        idle();
        assertEquals(1, count("shown"));
        // The listener is built straight on the runtime's first adapter, so the test can fire
        // AdMob's callbacks by hand.
        AdMobListener listener = new AdMobListener((AdMobAdapter) adapter(0));
        listener.onAdLeftApplication();
        assertEquals(1, count("clicked"));
        idle();
        assertEquals(2, count("cached"));
        listener.onAdClosed();
        assertEquals(1, count("skipped"));
        assertEquals(3, count("cached"));
        assertEquals(Collections.singletonList("AdMob"), networks(3, 1));
        assertEquals(Collections.singletonList("AdMob"), networks(4, 1));
    }

    @Test
    public void reportsCarryTheSessionAndAnUnknownNetworkIsAnError() throws Exception {
        // "Foo" produces no adapter, yet start carries on and AdMob still requests.
        start(config("Foo"), config("AdMob"));
        assertEquals(Collections.singletonList("Unknown network Foo"), networks(7, 1));
        // Waits for AdMob's request report before the whole list is read below.
        networks(1, 1);
        // The expected string fixes a report's field order and carries this start's session id.
        assertTrue(this.server.getReports().contains("appId=app-1&deviceId=device-1&eventType=1&adType=1&sessionId="
                + BellaDexRuntime.getSessionId() + "&network=AdMob"));
    }

    @Test
    public void lifecycleAndBackKeyReachTheAdapters() throws Exception {
        start(config("Chartboost"));
        idle();
        // Chartboost shows only while it holds an activity. onPause clears it, so this show does
        // nothing until onResume sets it again.
        BellaDexRuntime.onPause(this.activity);
        BellaDexRuntime.showAd();
        idle();
        assertEquals(0, count("shown"));
        BellaDexRuntime.onResume(this.activity);
        BellaDexRuntime.showAd();
        idle();
        assertEquals(1, count("shown"));
        // The first back press closes the shown ad, and after idle() the close reaches the app as
        // skipped. The second press finds nothing showing and returns false.
        assertTrue(BellaDexRuntime.onBackPressed());
        idle();
        assertEquals(1, count("skipped"));
        assertFalse(BellaDexRuntime.onBackPressed());
    }

    @Test
    public void testModeSendsTheTestDevicesToAdMob() {
        // Set before start, which issues the first load; tearDown resets it.
        BellaDexRuntime.setTestMode(true, Arrays.asList("device-A", "device-B"));
        start(config("AdMob"));
        assertTrue(ShadowLog.getLogsForTag("AdMob").stream()
                .anyMatch(log -> log.msg.equals("Loading ad unit id-AdMob for test devices [device-A, device-B]")));
    }
}
