// Stand-in for the AdColony SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
