/*
 * Lets the tracker be injected into a media title view model after construction. create() wraps a
 * tracker provider, and each injectMembers call reads a value from it and passes it with the model
 * to BaseViewModel_MembersInjector.injectTracker.
 */
package com.selvivex.ui.sections.media.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

/**
 * Sets only the tracker on MembersInjector model built elsewhere; nothing else on the model changes.
 */
public final class MediaTitleViewModel_MembersInjector implements MembersInjector<MediaTitleViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MediaTitleViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<MediaTitleViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MediaTitleViewModel_MembersInjector(trackerProvider);
    }

    /**
     * Reads the provider anew on every call rather than caching a tracker.
     */
    @Override
    public void injectMembers(MediaTitleViewModel mediaTitleViewModel) {
        BaseViewModel_MembersInjector.injectTracker(mediaTitleViewModel, this.trackerProvider.get());
    }
}
