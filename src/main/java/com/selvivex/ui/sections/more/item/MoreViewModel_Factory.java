/*
 * Builds more view models: get() resolves a URL handler for the constructor through newInstance,
 * then resolves a tracker and passes it with the model to
 * BaseViewModel_MembersInjector.injectTracker, so the tracker is set only once construction has
 * finished.
 */
package com.selvivex.ui.sections.more.item;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.UrlHandler;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Provider {
    public final Provider<Tracker> trackerProvider;
    public final Provider<UrlHandler> urlHandlerProvider;

    /**
     * The URL handler provider comes first here and in create(), even though the tracker field is
     * declared first; callers must pass them in this order.
     */
    public MoreViewModel_Factory(Provider<UrlHandler> urlHandlerProvider, Provider<Tracker> trackerProvider) {
        this.urlHandlerProvider = urlHandlerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MoreViewModel_Factory create(Provider<UrlHandler> urlHandlerProvider, Provider<Tracker> trackerProvider) {
        return new MoreViewModel_Factory(urlHandlerProvider, trackerProvider);
    }

    public static MoreViewModel newInstance(UrlHandler urlHandler) {
        return new MoreViewModel(urlHandler);
    }

    @Override
    public MoreViewModel get() {
        MoreViewModel model = newInstance(this.urlHandlerProvider.get());
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
