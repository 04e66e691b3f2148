/*
 * Injects a tracker into a MySiteRessortItemViewModel built elsewhere: injectMembers reads a
 * tracker from the stored provider and passes it with the model to
 * BaseViewModel_MembersInjector.injectTracker. The navigator, repository and Resources given at
 * construction are not supplied here.
 */
package com.selvivex.ui.sections.mysiteressort;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MySiteRessortItemViewModel_MembersInjector implements MembersInjector<MySiteRessortItemViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MySiteRessortItemViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<MySiteRessortItemViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MySiteRessortItemViewModel_MembersInjector(trackerProvider);
    }

    /**
     * Each call reads the provider again.
     */
    @Override
    public void injectMembers(MySiteRessortItemViewModel mySiteRessortItemViewModel) {
        BaseViewModel_MembersInjector.injectTracker(mySiteRessortItemViewModel, this.trackerProvider.get());
    }
}
