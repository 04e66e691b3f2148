/*
 * Builds HeaderViewModel instances for Dagger in two steps. get pulls a Navigator, constructs the
 * view model through newInstance, and then passes a Tracker to
 * BaseViewModel_MembersInjector.injectTracker before returning it. Because the tracker is set only
 * after construction, the HeaderViewModel constructor runs without it.
 */
package com.selvivex.ui.sections.header;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Each get call builds Provider new HeaderViewModel; nothing is cached between calls.
 */
public final class HeaderViewModel_Factory implements Provider<HeaderViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public HeaderViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HeaderViewModel get() {
    // The navigator provider is read once per get call, and its value goes straight into the
    // constructor.
    HeaderViewModel instance = newInstance(navigatorProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static HeaderViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    return new HeaderViewModel_Factory(navigatorProvider, trackerProvider);
  }

  public static HeaderViewModel newInstance(Navigator navigator) {
    return new HeaderViewModel(navigator);
  }
}
