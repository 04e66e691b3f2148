package com.selvivex.ui.comment.create;

import android.content.res.Resources;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Each get() fetches every provider anew and returns a new CreateCommentViewModel; no instance is
 * cached here.
 */
public final class CreateCommentViewModel_Factory implements a<CreateCommentViewModel> {
  public final a<Resources> resourcesProvider;

  public final a<Navigator> navigatorProvider;

  public final a<UserRepo> userRepoProvider;

  public final a<ShorelineApi> apiProvider;

  public final a<CreateCommentViewModel.State> stateProvider;

  public final a<Tracker> trackerProvider;

  public CreateCommentViewModel_Factory(a<Resources> resourcesProvider,
      a<Navigator> navigatorProvider, a<UserRepo> userRepoProvider, a<ShorelineApi> apiProvider,
      a<CreateCommentViewModel.State> stateProvider, a<Tracker> trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRepoProvider = userRepoProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CreateCommentViewModel get() {
    // Only resources, navigator, userRepo and api reach the constructor; state and tracker are set
    // afterwards.
    CreateCommentViewModel instance = newInstance(resourcesProvider.get(), navigatorProvider.get(), userRepoProvider.get(), apiProvider.get());
    // Must stay after newInstance: the constructor has already run, so it cannot read the state or
    // tracker set here.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static CreateCommentViewModel_Factory create(a<Resources> resourcesProvider,
      a<Navigator> navigatorProvider, a<UserRepo> userRepoProvider, a<ShorelineApi> apiProvider,
      a<CreateCommentViewModel.State> stateProvider, a<Tracker> trackerProvider) {
    return new CreateCommentViewModel_Factory(resourcesProvider, navigatorProvider, userRepoProvider, apiProvider, stateProvider, trackerProvider);
  }

  /**
   * The result has not had injectState or injectTracker applied;
   * CreateCommentViewModel_MembersInjector does that step.
   */
  public static CreateCommentViewModel newInstance(Resources resources, Navigator navigator,
      UserRepo userRepo, ShorelineApi api) {
    return new CreateCommentViewModel(resources, navigator, userRepo, api);
  }
}
