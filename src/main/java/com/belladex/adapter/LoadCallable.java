/*
 * Wraps an adapter's loadAd call as a Callable, so it can run wherever one is expected, and always
 * returns null.
 */
package com.belladex.adapter;

import java.util.concurrent.Callable;

final class LoadCallable implements Callable<Void> {
    private AdNetworkAdapter adapter;

    LoadCallable(AdNetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Void call() {
        this.adapter.loadAd();
        return null;
    }
}
