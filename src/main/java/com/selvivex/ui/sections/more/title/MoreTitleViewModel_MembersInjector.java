package com.selvivex.ui.sections.more.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker; the resources given at construction stay as they were.
 */
public final class MoreTitleViewModel_MembersInjector implements a<MoreTitleViewModel> {
    public final o.a.a<Tracker> trackerProvider;

    public MoreTitleViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static a<MoreTitleViewModel> create(o.a.a<Tracker> trackerProvider) {
        return new MoreTitleViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MoreTitleViewModel moreTitleViewModel) {
        // The provider is asked again on each call, so repeated injection may replace the tracker.
        BaseViewModel_MembersInjector.injectTracker(moreTitleViewModel, this.trackerProvider.get());
    }
}
