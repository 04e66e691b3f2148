/*
 * Creates RessortChooserItemViewModel objects from a Context provider and a Tracker provider.
 * get() builds the instance with the context and then sets the tracker through
 * BaseViewModel_MembersInjector. newInstance on its own leaves the tracker unset.
 */
package com.selvivex.ui.topnews.dialog.recyclerview;

import android.content.Context;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class RessortChooserItemViewModel_Factory implements Provider<RessortChooserItemViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Tracker> trackerProvider;

  public RessortChooserItemViewModel_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RessortChooserItemViewModel get() {
    // Both providers are asked again on every call, and a new item view model is constructed each
    // time.
    RessortChooserItemViewModel instance = newInstance(contextProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static RessortChooserItemViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    return new RessortChooserItemViewModel_Factory(contextProvider, trackerProvider);
  }

  public static RessortChooserItemViewModel newInstance(Context context) {
    return new RessortChooserItemViewModel(context);
  }
}
