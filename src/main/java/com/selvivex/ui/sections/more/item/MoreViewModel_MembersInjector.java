package com.selvivex.ui.sections.more.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker; the URL handler given at construction is not touched.
 */
public final class MoreViewModel_MembersInjector implements a<MoreViewModel> {
    public final o.a.a<Tracker> trackerProvider;

    public MoreViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static a<MoreViewModel> create(o.a.a<Tracker> trackerProvider) {
        return new MoreViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MoreViewModel moreViewModel) {
        // The provider is queried on every call, so injecting twice may change the tracker.
        BaseViewModel_MembersInjector.injectTracker(moreViewModel, this.trackerProvider.get());
    }
}
