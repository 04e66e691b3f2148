/*
 * Creates MoreFeedbackRatingViewModel instances with a no-argument constructor, then sets the
 * tracker field inherited from the base view model. Each get() call returns a new view model and
 * asks the tracker provider again.
 */
package com.selvivex.ui.feedback.rating;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MoreFeedbackRatingViewModel_Factory
    implements Provider<MoreFeedbackRatingViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MoreFeedbackRatingViewModel_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MoreFeedbackRatingViewModel_Factory create(Provider<Tracker> trackerProvider) {
    return new MoreFeedbackRatingViewModel_Factory(trackerProvider);
  }

  /**
   * Returns an instance without a tracker; get() adds the tracker afterwards.
   */
  public static MoreFeedbackRatingViewModel newInstance() {
    return new MoreFeedbackRatingViewModel();
  }

  @Override
  public MoreFeedbackRatingViewModel get() {
    MoreFeedbackRatingViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
