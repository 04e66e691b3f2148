/*
 * Builds WeatherListSectionViewModel instances. get() first obtains a WeatherListAdapter and
 * passes it to the constructor, then injects the Tracker through BaseViewModel_MembersInjector.
 * Since adapterProvider.get() runs on every call, each view model gets a fresh adapter unless that
 * provider returns a shared one.
 */
package com.selvivex.ui.sections.weather;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeatherListSectionViewModel_Factory implements Factory<WeatherListSectionViewModel> {
  public final Provider<WeatherListAdapter> adapterProvider;

  public final Provider<Tracker> trackerProvider;

  public WeatherListSectionViewModel_Factory(Provider<WeatherListAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WeatherListSectionViewModel get() {
    // The adapter is resolved before the tracker, so if the adapter provider throws, the tracker
    // provider is never queried.
    WeatherListSectionViewModel instance = newInstance(adapterProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static WeatherListSectionViewModel_Factory create(
      Provider<WeatherListAdapter> adapterProvider, Provider<Tracker> trackerProvider) {
    return new WeatherListSectionViewModel_Factory(adapterProvider, trackerProvider);
  }

  public static WeatherListSectionViewModel newInstance(WeatherListAdapter adapter) {
    return new WeatherListSectionViewModel(adapter);
  }
}
