/*
 * Supplies the tracker to an existing media item section view model. On each call, injectMembers
 * reads a tracker from the stored provider and forwards it, together with the model, to
 * BaseViewModel_MembersInjector.injectTracker.
 */
package com.selvivex.ui.sections.media.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class MediaItemSectionViewModel_MembersInjector implements MembersInjector<MediaItemSectionViewModel> {
    public final javax.inject.Provider<Tracker> trackerProvider;

    public MediaItemSectionViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<MediaItemSectionViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
        return new MediaItemSectionViewModel_MembersInjector(trackerProvider);
    }

    /**
     * Calling this twice asks the provider twice, so the result depends on how that provider is
     * scoped.
     */
    @Override
    public void injectMembers(MediaItemSectionViewModel mediaItemSectionViewModel) {
        BaseViewModel_MembersInjector.injectTracker(mediaItemSectionViewModel, this.trackerProvider.get());
    }
}
