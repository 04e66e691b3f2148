/*
 * Builds MySiteRessortItemViewModel instances from four providers. get() resolves a navigator, a
 * content item repository and Resources, and passes them to the constructor through newInstance in
 * that order. It then resolves a tracker and hands it with the model to
 * BaseViewModel_MembersInjector.injectTracker. The tracker is therefore set after the constructor
 * returns, and every get() queries all four providers again.
 */
package com.selvivex.ui.sections.mysiteressort;

import android.content.res.Resources;

import com.selvivex.data.local.ContentItemRepo;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MySiteRessortItemViewModel_Factory implements Provider {
    public final Provider<ContentItemRepo> contentItemRepoProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<Resources> resProvider;
    public final Provider<Tracker> trackerProvider;

    /**
     * Parameter order is navigator, repository, Resources, tracker, which differs from the field
     * declaration order; create() uses the same order.
     */
    public MySiteRessortItemViewModel_Factory(Provider<Navigator> navigatorProvider, Provider<ContentItemRepo> contentItemRepoProvider, Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.contentItemRepoProvider = contentItemRepoProvider;
        this.resProvider = resProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MySiteRessortItemViewModel_Factory create(Provider<Navigator> navigatorProvider, Provider<ContentItemRepo> contentItemRepoProvider, Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
        return new MySiteRessortItemViewModel_Factory(navigatorProvider, contentItemRepoProvider, resProvider, trackerProvider);
    }

    /**
     * Takes three of the four dependencies, since the tracker is not a constructor argument.
     */
    public static MySiteRessortItemViewModel newInstance(Navigator navigator, ContentItemRepo contentItemRepo, Resources resources) {
        return new MySiteRessortItemViewModel(navigator, contentItemRepo, resources);
    }

    @Override
    public MySiteRessortItemViewModel get() {
        MySiteRessortItemViewModel model = newInstance(this.navigatorProvider.get(), this.contentItemRepoProvider.get(), this.resProvider.get());
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
