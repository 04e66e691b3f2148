/*
 * Builds CommentListItemViewModel objects in two phases: get() pulls the seven constructor
 * dependencies from their providers and passes them to newInstance(), then sets the state and
 * tracker on the finished object through BaseStateViewModel_MembersInjector. The nine providers
 * are stored, not resolved, when the factory is made, so each get() call asks them again; their
 * own scoping decides whether dependencies are shared. create() and the public constructor give
 * the same result, while newInstance() alone skips the state and tracker step.
 */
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

import javax.inject.Provider;

public final class CommentListItemViewModel_Factory implements Provider<CommentListItemViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ShorelineApi> apiProvider;

  public final Provider<CommentVoteRepo> commentVoteRepoProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  /**
   * Unlike the seven providers above it, this one and the tracker provider are not passed to the
   * constructor; get() uses them only after the object exists.
   */
  public final Provider<CommentListItemViewModel.CommentState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public CommentListItemViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<ShorelineApi> apiProvider,
      Provider<CommentVoteRepo> commentVoteRepoProvider, Provider<Resources> resourcesProvider,
      Provider<UserRepo> userRepoProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<CommentListItemViewModel.CommentState> stateProvider, Provider<Tracker> trackerProvider) {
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
    // Every provider is called here, in constructor-argument order, before the view model exists,
    // and an exception from any of them stops construction before any injection happens.
    CommentListItemViewModel instance = newInstance(contextProvider.get(), navigatorProvider.get(), apiProvider.get(), commentVoteRepoProvider.get(), resourcesProvider.get(), userRepoProvider.get(), pianoAbohubApiProvider.get());
    // State and tracker are injected only after the constructor returns, so nothing the
    // constructor runs can rely on them yet.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor, giving a factory that holds these nine providers
   * unchanged.
   */
  public static CommentListItemViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<ShorelineApi> apiProvider,
      Provider<CommentVoteRepo> commentVoteRepoProvider, Provider<Resources> resourcesProvider,
      Provider<UserRepo> userRepoProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<CommentListItemViewModel.CommentState> stateProvider, Provider<Tracker> trackerProvider) {
    return new CommentListItemViewModel_Factory(contextProvider, navigatorProvider, apiProvider, commentVoteRepoProvider, resourcesProvider, userRepoProvider, pianoAbohubApiProvider, stateProvider, trackerProvider);
  }

  /**
   * Builds the view model from its constructor dependencies only, with no state or tracker set; a
   * caller using this directly must inject those afterwards, for example with
   * CommentListItemViewModel_MembersInjector.
   */
  public static CommentListItemViewModel newInstance(Context context, Navigator navigator,
      ShorelineApi api, CommentVoteRepo commentVoteRepo, Resources resources, UserRepo userRepo,
      PianoAbohubApi pianoAbohubApi) {
    return new CommentListItemViewModel(context, navigator, api, commentVoteRepo, resources, userRepo, pianoAbohubApi);
  }
}
