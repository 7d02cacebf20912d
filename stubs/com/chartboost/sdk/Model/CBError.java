// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.chartboost.sdk.Model;

public final class CBError {
    private CBError() {
    }

    public enum CBImpressionError {
        INVALID_CREDENTIALS
    }
}
