/*
 * Builds WeatherItemViewModel instances. get() constructs one from a Resources and a Navigator
 * taken from their providers, then sets its Tracker through BaseViewModel_MembersInjector, so
 * every instance it returns carries a tracker. Each get() call asks every provider again, so
 * whether dependencies are shared depends on the providers passed in.
 */
package com.selvivex.ui.sections.weather;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeatherItemViewModel_Factory implements Factory<WeatherItemViewModel> {
  public final Provider<Resources> resProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public WeatherItemViewModel_Factory(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WeatherItemViewModel get() {
    // The constructor runs before the tracker is injected, so the tracker is not set while
    // WeatherItemViewModel is being constructed.
    WeatherItemViewModel instance = newInstance(resProvider.get(), navigatorProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static WeatherItemViewModel_Factory create(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new WeatherItemViewModel_Factory(resProvider, navigatorProvider, trackerProvider);
  }

  /**
   * Constructs the view model without the tracker, so a caller using this directly must inject the
   * tracker itself, as get() does.
   */
  public static WeatherItemViewModel newInstance(Resources res, Navigator navigator) {
    return new WeatherItemViewModel(res, navigator);
  }
}
