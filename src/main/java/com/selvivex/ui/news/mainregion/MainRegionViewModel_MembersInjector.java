/*
 * Sets the tracker on a MainRegionViewModel that already exists by delegating to the base view
 * model's injector. It does the same field step that MainRegionViewModel_Factory.get does after
 * construction.
 */
package com.selvivex.ui.news.mainregion;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRegionViewModel_MembersInjector implements MembersInjector {
    private final Provider trackerProvider;

    private MainRegionViewModel_MembersInjector(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector create(Provider trackerProvider) {
        return new MainRegionViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any object that is not a MainRegionViewModel.
        injectMembers((MainRegionViewModel) instance);
    }

    public void injectMembers(MainRegionViewModel instance) {
        // The provider is queried on every call, so injecting the same view model twice replaces
        // its tracker.
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    }
}
