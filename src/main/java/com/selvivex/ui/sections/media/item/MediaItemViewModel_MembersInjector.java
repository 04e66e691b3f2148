/*
 * Hands a tracker to a media item view model that already exists, by fetching one from the stored
 * provider and passing both to BaseViewModel_MembersInjector.injectTracker; no other dependency is
 * supplied here.
 */
package com.selvivex.ui.sections.media.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MediaItemViewModel_MembersInjector implements MembersInjector<MediaItemViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MediaItemViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<MediaItemViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MediaItemViewModel_MembersInjector(trackerProvider);
    }

    @Override
    public void injectMembers(MediaItemViewModel mediaItemViewModel) {
        BaseViewModel_MembersInjector.injectTracker(mediaItemViewModel, this.trackerProvider.get());
    }
}
