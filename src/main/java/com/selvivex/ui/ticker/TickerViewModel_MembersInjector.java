/*
 * Sets the tracker field on an already existing TickerViewModel through
 * ControllerViewModel_MembersInjector, using the one provider given to create.
 */
package com.selvivex.ui.ticker;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TickerViewModel_MembersInjector implements MembersInjector {
    private final Provider trackerProvider;

    private TickerViewModel_MembersInjector(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public void injectMembers(Object instance) {
        // Entry point for the raw MembersInjector type; an argument that is not a TickerViewModel
        // throws ClassCastException.
        injectMembers((TickerViewModel) instance);
    }

    public void injectMembers(TickerViewModel instance) {
        // The provider is asked on each call, so whether each injection receives a new Tracker or
        // a shared one depends on its binding.
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    }

    public static MembersInjector create(
            Provider trackerProvider) {
        return new TickerViewModel_MembersInjector(trackerProvider);
    }
}
