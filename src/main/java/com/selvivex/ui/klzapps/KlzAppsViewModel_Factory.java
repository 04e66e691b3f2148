/*
 * Builds KlzAppsViewModel instances for the dependency graph. get first constructs a view model
 * with an adapter taken from its provider, then injects the tracker field. Each call therefore
 * yields a new, fully wired view model.
 */
package com.selvivex.ui.klzapps;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class KlzAppsViewModel_Factory implements Provider {
  public final Provider<KlzAppsAdapter> appsAdapterProvider;
  public final Provider<Tracker> trackerProvider;

  public KlzAppsViewModel_Factory(Provider<KlzAppsAdapter> appsAdapterProvider, Provider<Tracker> trackerProvider) {
    this.appsAdapterProvider = appsAdapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public KlzAppsViewModel get() {
    // Construction must come first, because the tracker is a field and can only be set on an
    // instance that already exists.
    KlzAppsViewModel instance = newInstance(appsAdapterProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static KlzAppsViewModel_Factory create(
      Provider<KlzAppsAdapter> appsAdapterProvider, Provider<Tracker> trackerProvider) {
    return new KlzAppsViewModel_Factory(appsAdapterProvider, trackerProvider);
  }

  /**
   * Calls only the constructor, so a caller that uses this directly must inject the tracker
   * itself.
   */
  public static KlzAppsViewModel newInstance(KlzAppsAdapter appsAdapter) {
    return new KlzAppsViewModel(appsAdapter);
  }
}
