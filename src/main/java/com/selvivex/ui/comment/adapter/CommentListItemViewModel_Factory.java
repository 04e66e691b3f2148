package com.selvivex.ui.comment.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.local.CommentVoteRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Holds providers, not values, so nothing is fetched until get(); each get() asks every provider
 * again and builds a new view model.
 */
public final class CommentListItemViewModel_Factory implements a<CommentListItemViewModel> {
  public final a<Context> contextProvider;

  public final a<Navigator> navigatorProvider;

  public final a<ShorelineApi> apiProvider;

  public final a<CommentVoteRepo> commentVoteRepoProvider;

  public final a<Resources> resourcesProvider;

  public final a<UserRepo> userRepoProvider;

  public final a<PianoAbohubApi> pianoAbohubApiProvider;

  public final a<CommentListItemViewModel.CommentState> stateProvider;

  public final a<Tracker> trackerProvider;

  public CommentListItemViewModel_Factory(a<Context> contextProvider,
      a<Navigator> navigatorProvider, a<ShorelineApi> apiProvider,
      a<CommentVoteRepo> commentVoteRepoProvider, a<Resources> resourcesProvider,
      a<UserRepo> userRepoProvider, a<PianoAbohubApi> pianoAbohubApiProvider,
      a<CommentListItemViewModel.CommentState> stateProvider, a<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.commentVoteRepoProvider = commentVoteRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepoProvider = userRepoProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CommentListItemViewModel get() {
    // The seven constructor arguments are fetched in parameter order; state and tracker are not
    // constructor arguments and follow below.
    CommentListItemViewModel instance = newInstance(contextProvider.get(), navigatorProvider.get(), apiProvider.get(), commentVoteRepoProvider.get(), resourcesProvider.get(), userRepoProvider.get(), pianoAbohubApiProvider.get());
    // Runs only after construction, so the CommentListItemViewModel constructor cannot read the
    // state or tracker passed here; keep these calls after newInstance.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static CommentListItemViewModel_Factory create(a<Context> contextProvider,
      a<Navigator> navigatorProvider, a<ShorelineApi> apiProvider,
      a<CommentVoteRepo> commentVoteRepoProvider, a<Resources> resourcesProvider,
      a<UserRepo> userRepoProvider, a<PianoAbohubApi> pianoAbohubApiProvider,
      a<CommentListItemViewModel.CommentState> stateProvider, a<Tracker> trackerProvider) {
    // Argument order must match the constructor's parameter list, which stores each provider
    // unchanged.
    return new CommentListItemViewModel_Factory(contextProvider, navigatorProvider, apiProvider, commentVoteRepoProvider, resourcesProvider, userRepoProvider, pianoAbohubApiProvider, stateProvider, trackerProvider);
  }

  /**
   * The returned view model has not had injectState or injectTracker applied;
   * CommentListItemViewModel_MembersInjector performs that step.
   */
  public static CommentListItemViewModel newInstance(Context context, Navigator navigator,
      ShorelineApi api, CommentVoteRepo commentVoteRepo, Resources resources, UserRepo userRepo,
      PianoAbohubApi pianoAbohubApi) {
    return new CommentListItemViewModel(context, navigator, api, commentVoteRepo, resources, userRepo, pianoAbohubApi);
  }
}
