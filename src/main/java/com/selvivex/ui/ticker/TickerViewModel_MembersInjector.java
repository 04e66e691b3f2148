package com.selvivex.ui.ticker;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Sets only the tracker on an existing TickerViewModel. The constructor arguments come from the
 * factory.
 */
public final class TickerViewModel_MembersInjector implements a_2 {
    private final e_2 trackerProvider;

    private TickerViewModel_MembersInjector(e_2 trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public void injectMembers(Object instance) {
        // Throws ClassCastException for any argument that is not a TickerViewModel.
        injectMembers((TickerViewModel) instance);
    }

    public void injectMembers(TickerViewModel instance) {
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    }

    public static a_2 create(
            e_2 trackerProvider) {
        return new TickerViewModel_MembersInjector(trackerProvider);
    }
}
