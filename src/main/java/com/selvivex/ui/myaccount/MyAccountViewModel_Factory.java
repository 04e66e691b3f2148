/*
 * Builds MyAccountViewModel instances from four javax.inject providers: get() pulls a navigator,
 * an EcProvider and a session manager for the constructor, then puts a tracker into the new object
 * through the base view model's member injector. Each get() call resolves every provider again and
 * returns a new view model.
 */
package com.selvivex.ui.myaccount;

import com.selvivex.data.provider.EcProvider;
import com.selvivex.ui.authorization.UserSessionManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<EcProvider> ecProvider;

  public final Provider<UserSessionManager> userSessionManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public MyAccountViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<EcProvider> ecProvider, Provider<UserSessionManager> userSessionManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.ecProvider = ecProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static equivalent of the constructor; it only stores the providers, so none of them is
   * resolved until get() runs.
   */
  public static MyAccountViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<EcProvider> ecProvider, Provider<UserSessionManager> userSessionManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new MyAccountViewModel_Factory(navigatorProvider, ecProvider, userSessionManagerProvider, trackerProvider);
  }

  public static MyAccountViewModel newInstance(Navigator navigator, EcProvider ecProvider,
      UserSessionManager userSessionManager) {
    return new MyAccountViewModel(navigator, ecProvider, userSessionManager);
  }

  @Override
  public MyAccountViewModel get() {
    MyAccountViewModel instance = newInstance(navigatorProvider.get(), ecProvider.get(), userSessionManagerProvider.get());
    // The tracker is not a constructor argument, so it can only be written after newInstance has
    // built the object.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
