/*
 * Sets the state and tracker on an existing ReportCommentViewModel, asking both providers again on
 * every injectMembers call and applying the same steps ReportCommentViewModel_Factory.get() runs
 * after construction.
 */
package com.selvivex.ui.comment.report;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class ReportCommentViewModel_MembersInjector implements MembersInjector<ReportCommentViewModel> {
  public final Provider<ReportCommentViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public ReportCommentViewModel_MembersInjector(Provider<ReportCommentViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ReportCommentViewModel instance) {
    // State is injected before tracker, in the same order as the factory, through the shared base
    // helpers.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<ReportCommentViewModel> create(Provider<ReportCommentViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new ReportCommentViewModel_MembersInjector(stateProvider, trackerProvider);
  }
}
