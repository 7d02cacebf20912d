// Stand-in for BellaDex's report server: keeps and prints each event report it receives.
package com.belladex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ReportServer {
    private final List<String> reports = new ArrayList<>();
    private final HttpServer server;

    // Binds 127.0.0.1 on a free port
    public ReportServer() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/report", this::receive);
        this.server.start();
    }

    private void receive(HttpExchange exchange) throws IOException {
        String report = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        System.out.println("Report received: " + report);
        synchronized (this.reports) {
            this.reports.add(report);
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/report";
    }

    public List<String> getReports() {
        synchronized (this.reports) {
            return new ArrayList<>(this.reports);
        }
    }

    // Lets an exchange in progress end: with 0, a connection just accepted can be left unanswered and its client waits forever
    public void stop() {
        this.server.stop(1);
    }
}
