/*
 * Applies the tracker to a more title view model that has already been built, reading it from the
 * stored provider and forwarding both to BaseViewModel_MembersInjector.injectTracker; Resources
 * are not supplied here.
 */
package com.selvivex.ui.sections.more.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MoreTitleViewModel_MembersInjector implements MembersInjector<MoreTitleViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MoreTitleViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<MoreTitleViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MoreTitleViewModel_MembersInjector(trackerProvider);
    }

    /**
     * Runs the same tracker step that MoreTitleViewModel_Factory.get() performs after
     * construction.
     */
    @Override
    public void injectMembers(MoreTitleViewModel moreTitleViewModel) {
        BaseViewModel_MembersInjector.injectTracker(moreTitleViewModel, this.trackerProvider.get());
    }
}
