package com.selvivex.ui.news.mainregion;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import inject.MembersInjector;

import provider.DependencyProvider;

/**
 * Injects only the tracker, through the base ControllerViewModel injector. Constructor arguments
 * are supplied by MainRegionViewModel_Factory.
 */
public final class MainRegionViewModel_MembersInjector implements MembersInjector {
    private final DependencyProvider trackerProvider;

    private MainRegionViewModel_MembersInjector(DependencyProvider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector create(DependencyProvider trackerProvider) {
        return new MainRegionViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than a MainRegionViewModel throws ClassCastException.
        injectMembers((MainRegionViewModel) instance);
    }

    public void injectMembers(MainRegionViewModel instance) {
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    }
}
