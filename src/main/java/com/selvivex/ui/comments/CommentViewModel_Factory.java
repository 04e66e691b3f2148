/*
 * Builds CommentViewModel instances. get takes a SavedStateHandle, PianoAbohubApi, UserRepo,
 * KLZCoralApi and UserProvider from their providers for the constructor, then sets the tracker on
 * the result through ControllerViewModel_MembersInjector.
 */
package com.selvivex.ui.comments;

import androidx.lifecycle.SavedStateHandle;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.data.remote.KLZCoralApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class CommentViewModel_Factory implements Provider<CommentViewModel> {
  /**
   * The saved state handle comes from a provider like the others; this factory adds no handling of
   * its own for it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<KLZCoralApi> klzCoralApiProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Read only in get, after the constructor has run.
   */
  private final Provider<Tracker> trackerProvider;

  private CommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<KLZCoralApi> klzCoralApiProvider, Provider<UserProvider> userProvider,
      Provider<Tracker> trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.klzCoralApiProvider = klzCoralApiProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CommentViewModel get() {
    // Each call builds a new CommentViewModel and asks each of the five constructor providers
    // once.
    CommentViewModel instance = newInstance(savedStateHandleProvider.get(), pianoAbohubApiProvider.get(), userRepoProvider.get(), klzCoralApiProvider.get(), userProvider.get());
    // Because the tracker is set only here, the CommentViewModel constructor runs before the
    // tracker is available.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static CommentViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<KLZCoralApi> klzCoralApiProvider, Provider<UserProvider> userProvider,
      Provider<Tracker> trackerProvider) {
    return new CommentViewModel_Factory(savedStateHandleProvider, pianoAbohubApiProvider, userRepoProvider, klzCoralApiProvider, userProvider, trackerProvider);
  }

  /**
   * Skips the tracker step, so a caller using it directly is left with no tracker unless it sets
   * one.
   */
  public static CommentViewModel newInstance(SavedStateHandle savedStateHandle, PianoAbohubApi pianoAbohubApi,
      UserRepo userRepo, KLZCoralApi klzCoralApi, UserProvider userProvider) {
    return new CommentViewModel(savedStateHandle, pianoAbohubApi, userRepo, klzCoralApi, userProvider);
  }
}
