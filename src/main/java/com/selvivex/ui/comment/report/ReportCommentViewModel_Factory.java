package com.selvivex.ui.comment.report;

import android.content.Context;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Needs only context, navigator and api for construction; each get() builds a new
 * ReportCommentViewModel.
 */
public final class ReportCommentViewModel_Factory implements a<ReportCommentViewModel> {
  public final a<Context> contextProvider;

  public final a<Navigator> navigatorProvider;

  public final a<ShorelineApi> apiProvider;

  public final a<ReportCommentViewModel.State> stateProvider;

  public final a<Tracker> trackerProvider;

  public ReportCommentViewModel_Factory(a<Context> contextProvider,
      a<Navigator> navigatorProvider, a<ShorelineApi> apiProvider, a<ReportCommentViewModel.State> stateProvider,
      a<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ReportCommentViewModel get() {
    ReportCommentViewModel instance = newInstance(contextProvider.get(), navigatorProvider.get(), apiProvider.get());
    // Set only after construction, so the ReportCommentViewModel constructor cannot read state or
    // tracker from here; keep this order.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ReportCommentViewModel_Factory create(a<Context> contextProvider,
      a<Navigator> navigatorProvider, a<ShorelineApi> apiProvider, a<ReportCommentViewModel.State> stateProvider,
      a<Tracker> trackerProvider) {
    return new ReportCommentViewModel_Factory(contextProvider, navigatorProvider, apiProvider, stateProvider, trackerProvider);
  }

  /**
   * Returns a view model without state or tracker applied; ReportCommentViewModel_MembersInjector
   * supplies them.
   */
  public static ReportCommentViewModel newInstance(Context context, Navigator navigator,
      ShorelineApi api) {
    return new ReportCommentViewModel(context, navigator, api);
  }
}
