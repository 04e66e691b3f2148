/*
 * Builds more title view models from Android Resources: get() reads Resources from one provider
 * for the constructor via newInstance, then reads a tracker from the other and passes it to
 * BaseViewModel_MembersInjector.injectTracker before returning the model.
 */
package com.selvivex.ui.sections.more.title;

import android.content.res.Resources;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MoreTitleViewModel_Factory implements Provider {
    public final Provider<Tracker> trackerProvider;
    public final Provider<Resources> resProvider;

    /**
     * Resources comes first in this constructor and in create(), opposite to the field order.
     */
    public MoreTitleViewModel_Factory(Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
        this.resProvider = resProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MoreTitleViewModel_Factory create(Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
        return new MoreTitleViewModel_Factory(resProvider, trackerProvider);
    }

    public static MoreTitleViewModel newInstance(Resources resources) {
        return new MoreTitleViewModel(resources);
    }

    @Override
    public MoreTitleViewModel get() {
        MoreTitleViewModel model = newInstance(this.resProvider.get());
        BaseViewModel_MembersInjector.injectTracker(model, this.trackerProvider.get());
        return model;
    }
}
