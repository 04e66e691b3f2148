package com.selvivex.ui.feedback;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Injects only the tracker, through ControllerViewModel's injector.
 */
public final class FeedbackViewModel_MembersInjector implements a_2 {
  private final e_2 trackerProvider;

  private FeedbackViewModel_MembersInjector(e_2 trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Throws ClassCastException for any type other than FeedbackViewModel.
   */
  public void injectMembers(Object instance) {
    injectMembers((FeedbackViewModel) instance);
  }

  public void injectMembers(FeedbackViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static a_2 create(e_2 trackerProvider) {
    return new FeedbackViewModel_MembersInjector(trackerProvider);
  }
}
