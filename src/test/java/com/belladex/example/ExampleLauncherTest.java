/*
 * Launches ExampleActivity with a local ReportServer's URL in its intent and lets the main looper
 * run so the example caches and shows an ad. It then checks the logged onAdShown and the request,
 * load and show reports.
 */
package com.belladex.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belladex.server.ReportServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

// Runs the example under Robolectric, the Android host here, against the report server stand-in
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncherTest {
    @Test
    public void exampleShowsAnAdAndReportsIt() throws Exception {
        // Prints Robolectric's log output to the console while the test runs.
        ShadowLog.stream = System.out;
        ReportServer server = new ReportServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                .putExtra(ExampleActivity.EXTRA_REPORT_URL, server.getUrl());
        // setup() drives create, start and resume, so the runtime starts and issues its first
        // loads here.
        Robolectric.buildActivity(ExampleActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BellaDex").stream().anyMatch(log -> log.msg.equals("Example: onAdShown")));
        List<String> reports = server.getReports();
        // Reports reach the server asynchronously, so this polls every 50 ms for up to 3 s until a
        // show report is in; all three types are then checked on the last copy.
        for (int waited = 0; waited < 3000 && !reports.stream().anyMatch(r -> r.contains("&eventType=2&")); waited += 50) {
            Thread.sleep(50);
            reports = server.getReports();
        }
        assertTrue(reports.stream().anyMatch(r -> r.contains("&eventType=1&")));
        assertTrue(reports.stream().anyMatch(r -> r.contains("&eventType=0&")));
        assertTrue(reports.stream().anyMatch(r -> r.contains("&eventType=2&")));
        server.stop();
    }
}
