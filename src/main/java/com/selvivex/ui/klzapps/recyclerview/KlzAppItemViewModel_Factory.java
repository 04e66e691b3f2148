/*
 * Builds KlzAppItemViewModel instances for the dependency graph. get creates one with a navigator
 * from its provider, then injects the tracker field through the base view model's injector. Each
 * call returns a new view model.
 */
package com.selvivex.ui.klzapps.recyclerview;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class KlzAppItemViewModel_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;
  public final Provider<Tracker> trackerProvider;

  public KlzAppItemViewModel_Factory(Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public KlzAppItemViewModel get() {
    // The navigator is a constructor argument, while the tracker is a field and so can only be set
    // after construction.
    KlzAppItemViewModel instance = newInstance(navigatorProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static KlzAppItemViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new KlzAppItemViewModel_Factory(navigatorProvider, trackerProvider);
  }

  /**
   * Calls only the constructor, so the tracker stays unset unless the caller injects it.
   */
  public static KlzAppItemViewModel newInstance(Navigator navigator) {
    return new KlzAppItemViewModel(navigator);
  }
}
