/*
 * Timer task that ends a pending show: under the manager's lock, if showPending is still set it
 * calls the delegate's onAdFailToShow and clears the flag, so another run does nothing until it is
 * set again.
 */
package com.belladex.adapter;

import java.util.TimerTask;

final class ShowTimeoutTask extends TimerTask {
    private AdManager manager;

    ShowTimeoutTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        synchronized (this.manager.lock) {
            if (this.manager.showPending) {
                this.manager.delegate.onAdFailToShow();
                this.manager.showPending = false;
            }
        }
    }
}
