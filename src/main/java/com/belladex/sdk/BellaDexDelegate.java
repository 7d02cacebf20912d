/*
 * Receives ad events: cached, shown, skipped, clicked, or failed to show.
 */
package com.belladex.sdk;

public interface BellaDexDelegate {
    void onAdCached();

    void onAdShown();

    void onAdSkipped();

    void onAdClicked();

    void onAdFailToShow();
}
