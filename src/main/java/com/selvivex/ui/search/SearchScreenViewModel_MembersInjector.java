package com.selvivex.ui.search;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Sets only the tracker on an already built SearchScreenViewModel. The factory supplies the
 * constructor arguments.
 */
public final class SearchScreenViewModel_MembersInjector implements a_2 {
    private final e_2 trackerProvider;

    private SearchScreenViewModel_MembersInjector(e_2 trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public void injectMembers(Object instance) {
        // Any argument that is not a SearchScreenViewModel throws ClassCastException here.
        injectMembers((SearchScreenViewModel) instance);
    }

    public void injectMembers(SearchScreenViewModel instance) {
        ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    }

    public static a_2 create(
            e_2 trackerProvider) {
        return new SearchScreenViewModel_MembersInjector(trackerProvider);
    }
}
