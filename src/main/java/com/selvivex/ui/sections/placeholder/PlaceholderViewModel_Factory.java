/*
 * Creates PlaceholderViewModel objects. newInstance passes a navigator and Android Resources to
 * the constructor, and get() then hands the new object to
 * BaseViewModel_MembersInjector.injectTracker. The static create method only stores the three
 * providers, so nothing is fetched until get() is called.
 */
package com.selvivex.ui.sections.placeholder;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds Provider new PlaceholderViewModel on each get(). Each call fetches the navigator, resources and
 * tracker once from their providers.
 */
public final class PlaceholderViewModel_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public PlaceholderViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PlaceholderViewModel get() {
    // The argument order must match the constructor: navigator first, resources second.
    PlaceholderViewModel instance = newInstance(navigatorProvider.get(), resProvider.get());
    // This runs after construction, so the tracker is not available while the constructor
    // executes.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static PlaceholderViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
    return new PlaceholderViewModel_Factory(navigatorProvider, resProvider, trackerProvider);
  }

  /**
   * Returns an object without a tracker, so callers that use this directly need
   * PlaceholderViewModel_MembersInjector to complete it.
   */
  public static PlaceholderViewModel newInstance(Navigator navigator, Resources res) {
    return new PlaceholderViewModel(navigator, res);
  }
}
