/*
 * Supplies the Tracker to an AuthDeeplinkViewModel that already exists. It repeats the step the
 * factory runs after construction, for objects not built through that factory's get().
 */
package com.selvivex.ui.authorization.deeplink;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthDeeplinkViewModel_MembersInjector implements MembersInjector<AuthDeeplinkViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AuthDeeplinkViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AuthDeeplinkViewModel> create(Provider<Tracker> trackerProvider) {
    return new AuthDeeplinkViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AuthDeeplinkViewModel instance) {
    // trackerProvider.get() is called again on every injectMembers call.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
