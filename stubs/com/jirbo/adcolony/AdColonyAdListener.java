// Stand-in for the AdColony SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdStarted(AdColonyAd ad);

    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
