/*
 * Sets the tracker on an already built MainScreenViewModel by delegating to
 * ControllerViewModel_MembersInjector. Each injectMembers call pulls a fresh value from the single
 * stored provider.
 */
package com.selvivex.ui.main;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreenViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private MainScreenViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts before delegating, so passing any object that is not a MainScreenViewModel throws
    // ClassCastException.
    injectMembers((MainScreenViewModel) instance);
  }

  public void injectMembers(MainScreenViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector create(
      Provider trackerProvider) {
    return new MainScreenViewModel_MembersInjector(trackerProvider);
  }
}
