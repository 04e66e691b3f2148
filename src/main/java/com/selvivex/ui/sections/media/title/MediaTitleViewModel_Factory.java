package com.selvivex.ui.sections.media.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

public final class MediaTitleViewModel_Factory implements a {
    public final a<Tracker> trackerProvider;

    public MediaTitleViewModel_Factory(a<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MediaTitleViewModel_Factory create(a<Tracker> trackerProvider) {
        return new MediaTitleViewModel_Factory(trackerProvider);
    }

    /**
     * Takes no arguments: the tracker is this model's only dependency, and it arrives after
     * construction.
     */
    public static MediaTitleViewModel newInstance() {
        return new MediaTitleViewModel();
    }

    @Override
    public MediaTitleViewModel get() {
        MediaTitleViewModel model = newInstance();
        // The tracker is set after the constructor returns, so the constructor must not use it.
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
