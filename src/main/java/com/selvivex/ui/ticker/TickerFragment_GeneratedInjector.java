/*
 * Interface the fragment component must implement so Hilt_TickerFragment can inject a
 * TickerFragment.
 */
package com.selvivex.ui.ticker;

public interface TickerFragment_GeneratedInjector {
    void injectTickerFragment(TickerFragment tickerFragment);
}
