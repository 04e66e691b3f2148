/*
 * Builds AddUsernameViewModel instances for dependency injection. get() resolves the user
 * repository, API and Resources providers, builds the view model through newInstance with them in
 * that order, and then sets its Tracker through the base view model injector. create only stores
 * the four providers; nothing is resolved until get() runs.
 */
package com.selvivex.ui.comment;

import android.content.res.Resources;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AddUsernameViewModel_Factory implements Provider<AddUsernameViewModel> {
  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public AddUsernameViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<ShorelineApi> shorelineApiProvider, Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.shorelineApiProvider = shorelineApiProvider;
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AddUsernameViewModel get() {
    // Order is user repository, API, resources, matching both the newInstance and the constructor
    // parameter lists.
    AddUsernameViewModel instance = newInstance(userRepoProvider.get(), shorelineApiProvider.get(), resProvider.get());
    // The Tracker is assigned only after construction, so the constructor cannot rely on it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AddUsernameViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<ShorelineApi> shorelineApiProvider, Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    return new AddUsernameViewModel_Factory(userRepoProvider, shorelineApiProvider, resProvider, trackerProvider);
  }

  /**
   * Direct construction without providers; the returned view model has no tracker set.
   */
  public static AddUsernameViewModel newInstance(UserRepo userRepo, ShorelineApi shorelineApi,
      Resources res) {
    return new AddUsernameViewModel(userRepo, shorelineApi, res);
  }
}
