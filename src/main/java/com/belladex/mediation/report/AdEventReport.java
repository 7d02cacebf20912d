/*
 * Posts one ad event as a form-encoded body to a shared report address. The body is built once in
 * the constructor. send queues the object on a single background thread, whose run opens the
 * connection, writes the body, and logs rather than throws on failure or a non-200 reply. The
 * address is read only when run executes, so if it is still unset the report is logged as not
 * sent.
 */
package com.belladex.mediation.report;

import com.belladex.adapter.AdManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdEventReport implements Runnable {
    // One sender thread: reports leave in the order the events happened
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();
    private static volatile String reportUrl;
    private final String body;

    public AdEventReport(String appId, String deviceId, int eventType, int adType, String sessionId, String network) {
        this.body = "appId=" + encode(appId) + "&deviceId=" + encode(deviceId) + "&eventType=" + eventType
                + "&adType=" + adType + "&sessionId=" + encode(sessionId) + "&network=" + encode(network);
    }

    public static void setReportUrl(String url) {
        reportUrl = url;
    }

    private static String encode(String value) {
        // String.valueOf turns null into the text "null", so a missing field never makes encoding
        // fail.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    public final void send() {
        SENDER.execute(this);
    }

    @Override
    public final void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(reportUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(this.body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            // Any status other than 200, even another 2xx, is logged together with the body.
            if (status != HttpURLConnection.HTTP_OK) {
                AdManager.log("Report refused (" + status + "): " + this.body);
            }
        } catch (IOException | RuntimeException e) {
            AdManager.log("Report not sent: " + this.body + " (" + e + ")");
        }
    }
}
