/*
 * Builds media title view models, which take no constructor arguments: get() calls newInstance and
 * then sets the tracker through BaseViewModel_MembersInjector.injectTracker with a value read from
 * the provider.
 */
package com.selvivex.ui.sections.media.title;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MediaTitleViewModel_Factory implements Provider {
    public final Provider<Tracker> trackerProvider;

    public MediaTitleViewModel_Factory(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static MediaTitleViewModel_Factory create(Provider<Tracker> trackerProvider) {
        return new MediaTitleViewModel_Factory(trackerProvider);
    }

    /**
     * Leaves out the tracker step, so use get() when the model needs a tracker.
     */
    public static MediaTitleViewModel newInstance() {
        return new MediaTitleViewModel();
    }

    @Override
    public MediaTitleViewModel get() {
        MediaTitleViewModel model = newInstance();
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
