/*
 * Wraps an adapter's isAdReady call so isAdReadyOnUi can run it on the UI thread.
 */
package com.belladex.adapter;

import java.util.concurrent.Callable;

final class ReadyCallable implements Callable<Boolean> {
    private AdNetworkAdapter adapter;

    ReadyCallable(AdNetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Boolean call() {
        return this.adapter.isAdReady();
    }
}
