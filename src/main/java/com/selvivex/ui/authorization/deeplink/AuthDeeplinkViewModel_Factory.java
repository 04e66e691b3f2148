/*
 * Builds AuthDeeplinkViewModel instances. get() takes a Navigator, Resources and AuthTracker from
 * their providers, passes them to the constructor through newInstance, and then hands a Tracker to
 * the new object through BaseViewModel_MembersInjector. create() and the constructor only keep the
 * four providers, and nothing is built until get() runs.
 */
package com.selvivex.ui.authorization.deeplink;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.AuthTracker;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AuthDeeplinkViewModel_Factory implements Provider<AuthDeeplinkViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<AuthTracker> authTrackerProvider;

  public final Provider<Tracker> trackerProvider;

  public AuthDeeplinkViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Resources> resourcesProvider, Provider<AuthTracker> authTrackerProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.authTrackerProvider = authTrackerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthDeeplinkViewModel get() {
    // Each call asks every provider again, left to right in argument order, and returns a new view
    // model. Whether the dependencies themselves are new depends on those providers.
    AuthDeeplinkViewModel instance = newInstance(navigatorProvider.get(), resourcesProvider.get(), authTrackerProvider.get());
    // The tracker is passed in only after the constructor has returned, so constructor code cannot
    // rely on it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AuthDeeplinkViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Resources> resourcesProvider, Provider<AuthTracker> authTrackerProvider,
      Provider<Tracker> trackerProvider) {
    return new AuthDeeplinkViewModel_Factory(navigatorProvider, resourcesProvider, authTrackerProvider, trackerProvider);
  }

  public static AuthDeeplinkViewModel newInstance(Navigator navigator, Resources resources,
      AuthTracker authTracker) {
    return new AuthDeeplinkViewModel(navigator, resources, authTracker);
  }
}
