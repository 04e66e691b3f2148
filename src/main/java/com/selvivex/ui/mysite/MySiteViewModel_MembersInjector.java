/*
 * Injects only MySiteViewModel's inherited tracker, writing it through the shared
 * ControllerViewModel_MembersInjector setter.
 */
package com.selvivex.ui.mysite;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MySiteViewModel_MembersInjector implements MembersInjector<MySiteViewModel> {
  // Raw provider; the Tracker cast in injectMembers is where a wrong type would fail.
  private final Provider trackerProvider;

  private MySiteViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MySiteViewModel> create(Provider trackerProvider) {
    return new MySiteViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MySiteViewModel instance) {
    // Calls get() on every injectMembers call rather than caching one tracker here.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
