/*
 * Builds ReportCommentViewModel objects: get() takes context, navigator and API from their
 * providers, constructs through newInstance(), then injects state and tracker through
 * BaseStateViewModel_MembersInjector. Each get() asks every provider again, and create() only
 * wraps the constructor.
 */
package com.selvivex.ui.comment.report;

import android.content.Context;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class ReportCommentViewModel_Factory implements Provider<ReportCommentViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ShorelineApi> apiProvider;

  public final Provider<ReportCommentViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public ReportCommentViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<ShorelineApi> apiProvider, Provider<ReportCommentViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ReportCommentViewModel get() {
    // The three constructor dependencies are resolved first, in argument order, and a provider
    // failure stops here before injection.
    ReportCommentViewModel instance = newInstance(contextProvider.get(), navigatorProvider.get(), apiProvider.get());
    // Runs after construction, so the constructor has no state or tracker to use.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ReportCommentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<ShorelineApi> apiProvider, Provider<ReportCommentViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new ReportCommentViewModel_Factory(contextProvider, navigatorProvider, apiProvider, stateProvider, trackerProvider);
  }

  /**
   * Skips state and tracker; callers using it directly must inject them, as
   * ReportCommentViewModel_MembersInjector does.
   */
  public static ReportCommentViewModel newInstance(Context context, Navigator navigator,
      ShorelineApi api) {
    return new ReportCommentViewModel(context, navigator, api);
  }
}
