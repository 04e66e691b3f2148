package com.selvivex.ui.article.diashow.detail;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

public final class DiashowViewModel_MembersInjector implements a_2 {
  private final e_2 trackerProvider;

  public void injectMembers(Object instance) {
    injectMembers((DiashowViewModel) instance);
  }

  /**
   * Only the base tracker is set; DiashowViewModel_Factory.get() injects the same field after
   * construction.
   */
  public void injectMembers(DiashowViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private DiashowViewModel_MembersInjector(e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2 create(e_2 trackerProvider) {
    return new DiashowViewModel_MembersInjector(trackerProvider);
  }
}
