package com.selvivex.ui.epaper.search;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Injects only the tracker, through ControllerViewModel's injector.
 */
public final class EpaperSearchViewModel_MembersInjector implements a_2 {
  private final e_2 trackerProvider;

  private EpaperSearchViewModel_MembersInjector(e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Throws ClassCastException for any type other than EpaperSearchViewModel.
   */
  public void injectMembers(Object instance) {
    injectMembers((EpaperSearchViewModel) instance);
  }

  public void injectMembers(EpaperSearchViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static a_2 create(
      e_2 trackerProvider) {
    return new EpaperSearchViewModel_MembersInjector(trackerProvider);
  }
}
