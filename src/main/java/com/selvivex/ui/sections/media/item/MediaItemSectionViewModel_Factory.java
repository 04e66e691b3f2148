/*
 * Builds the media item section view model in two steps: get() resolves an adapter and passes it
 * to the constructor via newInstance, then resolves a tracker and hands it with the new model to
 * BaseViewModel_MembersInjector.injectTracker. Because the tracker arrives only after the
 * constructor returns, code running during construction cannot see it.
 */
package com.selvivex.ui.sections.media.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MediaItemSectionViewModel_Factory implements Provider {
    public final Provider<MediaItemAdapter> adapterProvider;
    public final Provider<Tracker> trackerProvider;

    public MediaItemSectionViewModel_Factory(Provider<MediaItemAdapter> adapterProvider, Provider<Tracker> trackerProvider) {
        this.adapterProvider = adapterProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MediaItemSectionViewModel_Factory create(Provider<MediaItemAdapter> adapterProvider, Provider<Tracker> trackerProvider) {
        return new MediaItemSectionViewModel_Factory(adapterProvider, trackerProvider);
    }

    /**
     * Runs only the constructor and skips the tracker step that get() adds.
     */
    public static MediaItemSectionViewModel newInstance(MediaItemAdapter mediaItemAdapter) {
        return new MediaItemSectionViewModel(mediaItemAdapter);
    }

    @Override
    public MediaItemSectionViewModel get() {
        MediaItemSectionViewModel model = newInstance(this.adapterProvider.get());
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
