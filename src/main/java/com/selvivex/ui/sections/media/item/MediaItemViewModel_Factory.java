/*
 * Builds media item view models: get() resolves a navigator, constructs the model with it through
 * newInstance, and then passes a tracker from the second provider to
 * BaseViewModel_MembersInjector.injectTracker before returning the model.
 */
package com.selvivex.ui.sections.media.item;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MediaItemViewModel_Factory implements Provider {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<Tracker> trackerProvider;

    /**
     * Both providers are kept and queried again on every get(), so each model gets whatever those
     * providers return at that moment.
     */
    public MediaItemViewModel_Factory(Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MediaItemViewModel_Factory create(Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
        return new MediaItemViewModel_Factory(navigatorProvider, trackerProvider);
    }

    public static MediaItemViewModel newInstance(Navigator navigator) {
        return new MediaItemViewModel(navigator);
    }

    @Override
    public MediaItemViewModel get() {
        MediaItemViewModel model = newInstance(this.navigatorProvider.get());
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
