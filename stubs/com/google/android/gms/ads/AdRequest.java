// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String device) {
            this.testDevices.add(device);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this.testDevices);
        }
    }
}
