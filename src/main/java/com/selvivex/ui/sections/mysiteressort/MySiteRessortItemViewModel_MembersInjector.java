package com.selvivex.ui.sections.mysiteressort;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker; the navigator, repository and resources passed at construction are left
 * unchanged.
 */
public final class MySiteRessortItemViewModel_MembersInjector implements a<MySiteRessortItemViewModel> {
    public final o.a.a<Tracker> trackerProvider;

    public MySiteRessortItemViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static a<MySiteRessortItemViewModel> create(o.a.a<Tracker> trackerProvider) {
        return new MySiteRessortItemViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MySiteRessortItemViewModel mySiteRessortItemViewModel) {
        // The provider is queried on every call, so injecting twice may swap the tracker.
        BaseViewModel_MembersInjector.injectTracker(mySiteRessortItemViewModel, this.trackerProvider.get());
    }
}
