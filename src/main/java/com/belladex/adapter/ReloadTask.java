/*
 * Timer task that calls the adapter's loadAdOnUi only while the manager's showPending flag is set,
 * otherwise doing nothing.
 */
package com.belladex.adapter;

import java.util.TimerTask;

final class ReloadTask extends TimerTask {
    private final AdNetworkAdapter adapter;
    private AdManager manager;

    ReloadTask(AdManager manager, AdNetworkAdapter adapter) {
        this.manager = manager;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (this.manager.showPending) {
            this.adapter.loadAdOnUi();
        }
    }
}
