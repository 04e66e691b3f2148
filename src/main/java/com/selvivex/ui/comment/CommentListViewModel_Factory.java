/*
 * Creates CommentListViewModel instances for dependency injection. get() resolves five providers
 * and passes them to the constructor through newInstance, then uses the state view model injector
 * to set the CommentsState and then the Tracker. Unlike the Abo factories, it injects through
 * BaseStateViewModel_MembersInjector, since the view model also receives a state object from its
 * own provider.
 */
package com.selvivex.ui.comment;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.comment.adapter.CommentListAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class CommentListViewModel_Factory implements Provider<CommentListViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<CommentListAdapter> adapterProvider;

  public final Provider<ShorelineApi> apiProvider;

  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<CommentListViewModel.CommentsState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public CommentListViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<CommentListAdapter> adapterProvider, Provider<ShorelineApi> apiProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<CommentListViewModel.CommentsState> stateProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.adapterProvider = adapterProvider;
    this.apiProvider = apiProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CommentListViewModel get() {
    // Constructor arguments are navigator, adapter, API, PianoAbohubApi and user repository; the
    // state and tracker are left out here and set afterwards.
    CommentListViewModel instance = newInstance(navigatorProvider.get(), adapterProvider.get(), apiProvider.get(), pianoAbohubApiProvider.get(), userRepoProvider.get());
    // The state comes from its own provider and is assigned after the constructor returns, so the
    // constructor cannot read it.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    // Tracker assignment goes through the state injector rather than the plain base view model
    // injector.
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static CommentListViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<CommentListAdapter> adapterProvider, Provider<ShorelineApi> apiProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<CommentListViewModel.CommentsState> stateProvider, Provider<Tracker> trackerProvider) {
    return new CommentListViewModel_Factory(navigatorProvider, adapterProvider, apiProvider, pianoAbohubApiProvider, userRepoProvider, stateProvider, trackerProvider);
  }

  /**
   * Builds the view model from ready dependencies; the result has neither state nor tracker set.
   */
  public static CommentListViewModel newInstance(Navigator navigator,
      CommentListAdapter adapter, ShorelineApi api, PianoAbohubApi pianoAbohubApi,
      UserRepo userRepo) {
    return new CommentListViewModel(navigator, adapter, api, pianoAbohubApi, userRepo);
  }
}
