package com.selvivex.ui.sections.mysiteressort;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

public final class MySiteRessortSectionViewModel_Factory implements a {
    public final a<MySiteRessortAdapter> adapterProvider;
    public final a<Navigator> navigatorProvider;
    public final a<Tracker> trackerProvider;

    /**
     * Takes the adapter, navigator and tracker providers; only the adapter and navigator go to the
     * constructor.
     */
    public MySiteRessortSectionViewModel_Factory(a<MySiteRessortAdapter> adapterProvider, a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MySiteRessortSectionViewModel_Factory create(a<MySiteRessortAdapter> adapterProvider, a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
        return new MySiteRessortSectionViewModel_Factory(adapterProvider, navigatorProvider, trackerProvider);
    }

    public static MySiteRessortSectionViewModel newInstance(MySiteRessortAdapter mySiteRessortAdapter, Navigator navigator) {
        return new MySiteRessortSectionViewModel(mySiteRessortAdapter, navigator);
    }

    @Override
    public MySiteRessortSectionViewModel get() {
        // The adapter is fetched before the navigator, each once per get() call, and the model
        // receives the results in that order.
        MySiteRessortSectionViewModel model = newInstance(this.adapterProvider.get(), this.navigatorProvider.get());
        // The tracker is set after the constructor returns, so the constructor must not depend on
        // it.
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
