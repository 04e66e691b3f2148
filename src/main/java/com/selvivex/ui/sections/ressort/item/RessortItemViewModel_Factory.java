/*
 * Creates RessortItemViewModel objects from the three providers the factory holds. get() first
 * builds the object through newInstance with a navigator and Resources, then completes it by
 * passing it to BaseViewModel_MembersInjector.injectTracker. create only stores the providers and
 * fetches nothing.
 */
package com.selvivex.ui.sections.ressort.item;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds Provider new RessortItemViewModel on each get(). Each call fetches the navigator, resources and
 * tracker once from their providers.
 */
public final class RessortItemViewModel_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public RessortItemViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RessortItemViewModel get() {
    // The navigator goes first and the resources second, matching the constructor's parameter
    // order.
    RessortItemViewModel instance = newInstance(navigatorProvider.get(), resProvider.get());
    // Constructor code cannot see this tracker, since it is set only after the object exists.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static RessortItemViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider, Provider<Tracker> trackerProvider) {
    return new RessortItemViewModel_Factory(navigatorProvider, resProvider, trackerProvider);
  }

  /**
   * Skips tracker injection, so the result is incomplete until
   * RessortItemViewModel_MembersInjector or injectTracker is applied.
   */
  public static RessortItemViewModel newInstance(Navigator navigator, Resources res) {
    return new RessortItemViewModel(navigator, res);
  }
}
