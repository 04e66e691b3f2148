package com.selvivex.ui.sections.media.item;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

public final class MediaItemViewModel_Factory implements a {
    public final a<Navigator> navigatorProvider;
    public final a<Tracker> trackerProvider;

    public MediaItemViewModel_Factory(a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MediaItemViewModel_Factory create(a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
        return new MediaItemViewModel_Factory(navigatorProvider, trackerProvider);
    }

    /**
     * Builds the model from the navigator only; the tracker is still unset on the returned object.
     */
    public static MediaItemViewModel newInstance(Navigator navigator) {
        return new MediaItemViewModel(navigator);
    }

    @Override
    public MediaItemViewModel get() {
        // One navigator is fetched per get() call and handed to the constructor.
        MediaItemViewModel model = newInstance(this.navigatorProvider.get());
        // The tracker is set after construction, so the constructor cannot depend on it.
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
