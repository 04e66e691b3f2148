/*
 * Injects a tracker into a more view model built elsewhere, taking it from the stored provider on
 * each injectMembers call and forwarding it to BaseViewModel_MembersInjector.injectTracker.
 */
package com.selvivex.ui.sections.more.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MoreViewModel_MembersInjector implements MembersInjector<MoreViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MoreViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    /**
     * Returns a new injector on each call; nothing is cached between calls.
     */
    public static MembersInjector<MoreViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MoreViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MoreViewModel moreViewModel) {
        BaseViewModel_MembersInjector.injectTracker(moreViewModel, this.trackerProvider.get());
    }
}
