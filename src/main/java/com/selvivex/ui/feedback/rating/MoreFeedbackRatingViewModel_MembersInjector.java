/*
 * Sets only the tracker field on an existing MoreFeedbackRatingViewModel through the base view
 * model's injector. This is the same step MoreFeedbackRatingViewModel_Factory.get() performs after
 * construction, and the provider is queried on each injectMembers call.
 */
package com.selvivex.ui.feedback.rating;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFeedbackRatingViewModel_MembersInjector
    implements MembersInjector<MoreFeedbackRatingViewModel> {
  public final Provider<Tracker> trackerProvider;

  public MoreFeedbackRatingViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MoreFeedbackRatingViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new MoreFeedbackRatingViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MoreFeedbackRatingViewModel instance) {
    // The tracker is the only field injected for this view model.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
