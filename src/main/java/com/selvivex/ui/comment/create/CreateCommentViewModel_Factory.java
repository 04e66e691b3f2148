/*
 * Builds CreateCommentViewModel objects: get() pulls resources, navigator, user repo and API from
 * their providers, constructs the view model through newInstance(), then injects state and tracker
 * through BaseStateViewModel_MembersInjector. Providers are kept unresolved until get() runs, so
 * every call asks them again, and create() only wraps the constructor.
 */
package com.selvivex.ui.comment.create;

import android.content.res.Resources;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class CreateCommentViewModel_Factory implements Provider<CreateCommentViewModel> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ShorelineApi> apiProvider;

  /**
   * Used only after construction, together with the tracker provider, rather than passed to the
   * constructor.
   */
  public final Provider<CreateCommentViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public CreateCommentViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepo> userRepoProvider, Provider<ShorelineApi> apiProvider,
      Provider<CreateCommentViewModel.State> stateProvider, Provider<Tracker> trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRepoProvider = userRepoProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CreateCommentViewModel get() {
    // Provider calls happen in argument order; a failing provider aborts before any injection.
    CreateCommentViewModel instance = newInstance(resourcesProvider.get(), navigatorProvider.get(), userRepoProvider.get(), apiProvider.get());
    // Injection follows construction, so the constructor cannot yet see state or tracker.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static CreateCommentViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepo> userRepoProvider, Provider<ShorelineApi> apiProvider,
      Provider<CreateCommentViewModel.State> stateProvider, Provider<Tracker> trackerProvider) {
    return new CreateCommentViewModel_Factory(resourcesProvider, navigatorProvider, userRepoProvider, apiProvider, stateProvider, trackerProvider);
  }

  /**
   * Constructor dependencies only; callers must inject state and tracker themselves, as
   * CreateCommentViewModel_MembersInjector does.
   */
  public static CreateCommentViewModel newInstance(Resources resources, Navigator navigator,
      UserRepo userRepo, ShorelineApi api) {
    return new CreateCommentViewModel(resources, navigator, userRepo, api);
  }
}
