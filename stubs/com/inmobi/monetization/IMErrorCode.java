// Stand-in for the InMobi SDK (an ad service, not rebuilt here): only the members the adapter calls.
package com.inmobi.monetization;

public enum IMErrorCode {
    INVALID_REQUEST
}
