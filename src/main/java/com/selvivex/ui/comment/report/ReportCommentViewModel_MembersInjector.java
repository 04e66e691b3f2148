package com.selvivex.ui.comment.report;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

/**
 * Same two steps, in the same order, as ReportCommentViewModel_Factory.get() after construction; a
 * member added to one belongs in the other.
 */
public final class ReportCommentViewModel_MembersInjector implements MembersInjector<ReportCommentViewModel> {
  public final o.a.a<ReportCommentViewModel.State> stateProvider;

  public final o.a.a<Tracker> trackerProvider;

  public ReportCommentViewModel_MembersInjector(o.a.a<ReportCommentViewModel.State> stateProvider,
      o.a.a<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ReportCommentViewModel instance) {
    // Providers are queried on each call, not at construction, so a later call can receive
    // different values.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<ReportCommentViewModel> create(o.a.a<ReportCommentViewModel.State> stateProvider,
      o.a.a<Tracker> trackerProvider) {
    return new ReportCommentViewModel_MembersInjector(stateProvider, trackerProvider);
  }
}
