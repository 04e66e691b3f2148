/*
 * Builds MySiteRessortSectionViewModel instances: get() resolves an adapter and a navigator and
 * constructs the model with them through newInstance. It then resolves a tracker and passes it
 * with the model to BaseViewModel_MembersInjector.injectTracker. The adapter comes from its own
 * provider on every get(), so whether models share an adapter depends on how that provider is
 * bound.
 */
package com.selvivex.ui.sections.mysiteressort;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MySiteRessortSectionViewModel_Factory implements Provider {
    public final Provider<MySiteRessortAdapter> adapterProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<Tracker> trackerProvider;

    public MySiteRessortSectionViewModel_Factory(Provider<MySiteRessortAdapter> adapterProvider, Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MySiteRessortSectionViewModel_Factory create(Provider<MySiteRessortAdapter> adapterProvider, Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
        return new MySiteRessortSectionViewModel_Factory(adapterProvider, navigatorProvider, trackerProvider);
    }

    /**
     * Skips the tracker step, so a model built here has received no tracker from this class.
     */
    public static MySiteRessortSectionViewModel newInstance(MySiteRessortAdapter mySiteRessortAdapter, Navigator navigator) {
        return new MySiteRessortSectionViewModel(mySiteRessortAdapter, navigator);
    }

    @Override
    public MySiteRessortSectionViewModel get() {
        MySiteRessortSectionViewModel model = newInstance(this.adapterProvider.get(), this.navigatorProvider.get());
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
