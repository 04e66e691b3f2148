/*
 * Injects only the tracker into an existing FeedbackViewModel. It delegates to the
 * ControllerViewModel setter, because the field lives on that base type.
 */
package com.selvivex.ui.feedback;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private FeedbackViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((FeedbackViewModel) instance);
  }

  /**
   * Pulls one tracker per call. The Object overload throws ClassCastException for anything that is
   * not a FeedbackViewModel.
   */
  public void injectMembers(FeedbackViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector create(Provider trackerProvider) {
    return new FeedbackViewModel_MembersInjector(trackerProvider);
  }
}
