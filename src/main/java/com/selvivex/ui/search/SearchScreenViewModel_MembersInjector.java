/*
 * Sets the tracker field on an already existing SearchScreenViewModel through
 * ControllerViewModel_MembersInjector, using the single provider the injector was created with.
 */
package com.selvivex.ui.search;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchScreenViewModel_MembersInjector implements MembersInjector {
    private final Provider trackerProvider;

    private SearchScreenViewModel_MembersInjector(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public void injectMembers(Object instance) {
        // Entry point for the raw MembersInjector type; any argument that is not a
        // SearchScreenViewModel throws ClassCastException here.
        injectMembers((SearchScreenViewModel) instance);
    }

    public void injectMembers(SearchScreenViewModel instance) {
        // The provider is asked on every call, so whether each injection gets a new Tracker or a
        // shared one depends on its binding.
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    }

    public static MembersInjector create(
            Provider trackerProvider) {
        return new SearchScreenViewModel_MembersInjector(trackerProvider);
    }
}
