package com.selvivex.ui.sections.media.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import l.a;

/**
 * Sets only the tracker on a model built elsewhere; nothing else on the model changes.
 */
public final class MediaTitleViewModel_MembersInjector implements a<MediaTitleViewModel> {
    public final o.a.a<Tracker> trackerProvider;

    public MediaTitleViewModel_MembersInjector(o.a.a<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static a<MediaTitleViewModel> create(o.a.a<Tracker> trackerProvider) {
        return new MediaTitleViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MediaTitleViewModel mediaTitleViewModel) {
        // The provider is asked again on each call, so repeated injection may replace the tracker.
        BaseViewModel_MembersInjector.injectTracker(mediaTitleViewModel, this.trackerProvider.get());
    }
}
