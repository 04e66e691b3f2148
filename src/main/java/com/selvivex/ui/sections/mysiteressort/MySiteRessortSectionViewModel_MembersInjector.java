/*
 * Gives an existing MySiteRessortSectionViewModel its tracker, reading one from the stored
 * provider each time injectMembers runs and forwarding it to
 * BaseViewModel_MembersInjector.injectTracker. Adapter and navigator are constructor arguments and
 * are not supplied here.
 */
package com.selvivex.ui.sections.mysiteressort;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MySiteRessortSectionViewModel_MembersInjector implements MembersInjector<MySiteRessortSectionViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MySiteRessortSectionViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    /**
     * Returns a new injector bound to the given provider; the provider itself is kept, not a
     * tracker value.
     */
    public static MembersInjector<MySiteRessortSectionViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MySiteRessortSectionViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MySiteRessortSectionViewModel mySiteRessortSectionViewModel) {
        BaseViewModel_MembersInjector.injectTracker(mySiteRessortSectionViewModel, this.trackerProvider.get());
    }
}
