/*
 * Builds an AdManager whose delegate logs each callback. It then starts the runtime with six
 * networks and a report URL taken from the launching intent, and forwards each lifecycle event and
 * the back key. The show is driven from onAdCached, so the app calls showAd only after being told
 * an ad is cached.
 */
package com.belladex.example;

import android.app.Activity;
import android.os.Bundle;

import com.belladex.adapter.AdManager;
import com.belladex.core.BellaDexRuntime;
import com.belladex.core.NetworkConfig;
import com.belladex.sdk.BellaDexDelegate;

import java.util.Arrays;

// How an app uses the library: start the runtime, hand it the lifecycle, show an ad once one is cached
public class ExampleActivity extends Activity {
    public static final String EXTRA_REPORT_URL = "reportUrl";
    /**
     * Guards the single show: onAdCached can fire again after each reload, but only its first call
     * reaches showAd.
     */
    private boolean adRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager manager = new AdManager(new BellaDexDelegate() {
            @Override
            public void onAdCached() {
                AdManager.log("Example: onAdCached");
                if (!adRequested) {
                    adRequested = true;
                    BellaDexRuntime.showAd();
                }
            }

            @Override
            public void onAdShown() {
                AdManager.log("Example: onAdShown");
            }

            @Override
            public void onAdSkipped() {
                AdManager.log("Example: onAdSkipped");
            }

            @Override
            public void onAdClicked() {
                AdManager.log("Example: onAdClicked");
            }

            @Override
            public void onAdFailToShow() {
                AdManager.log("Example: onAdFailToShow");
            }
        });
        // Without the extra, getStringExtra gives null as the report URL.
        BellaDexRuntime.start(this, "example-app", getIntent().getStringExtra(EXTRA_REPORT_URL), manager, Arrays.asList(
                new NetworkConfig("AdColony", "app-adcolony", "zone-1", 2, 1),
                new NetworkConfig("AdMob", "unit-admob", "", 1, 3),
                new NetworkConfig("AppLovin", "", "key-applovin", 1, 1),
                new NetworkConfig("Chartboost", "app-chartboost", "signature", 2, 1),
                new NetworkConfig("InMobi", "app-inmobi", "", 2, 1),
                new NetworkConfig("RevMob", "app-revmob", "", 2, 1)));
        // Forwarded after start, because until then the runtime has no adapters to pass onCreate
        // to.
        BellaDexRuntime.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BellaDexRuntime.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BellaDexRuntime.onResume(this);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the adapters before the activity's own handling, while
        // create, start and resume reach them after it.
        BellaDexRuntime.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        BellaDexRuntime.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BellaDexRuntime.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when no ad consumed the key, so a back press closes a
        // showing ad instead of leaving the activity.
        if (!BellaDexRuntime.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
