/*
 * Injects only the tracker into an existing EpaperSearchViewModel. It delegates to the
 * ControllerViewModel setter, because the field belongs to that base type.
 */
package com.selvivex.ui.epaper.search;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpaperSearchViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private EpaperSearchViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((EpaperSearchViewModel) instance);
  }

  /**
   * Pulls one tracker per call. Passing a non-EpaperSearchViewModel through the Object overload
   * throws ClassCastException first.
   */
  public void injectMembers(EpaperSearchViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector create(
      Provider trackerProvider) {
    return new EpaperSearchViewModel_MembersInjector(trackerProvider);
  }
}
