/*
 * Builds MainViewModel instances for the dependency graph. get takes eight dependencies from their
 * providers and passes them to the constructor in a fixed order. It then injects the tracker field
 * through the base view model's injector. Each call yields a new view model.
 */
package com.selvivex.ui.main;

import android.content.res.Resources;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.PushChannelsProviderImpl;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Provider {
  public final Provider<InterestProvider> interestProvider;
  public final Provider<Navigator> navigatorProvider;
  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;
  public final Provider<PrefRepo> prefRepoProvider;
  public final Provider<RegionRepo> regionRepoProvider;
  /**
   * Typed to the concrete implementation class, so the graph must be able to provide that class
   * and not just an interface.
   */
  public final Provider<PushChannelsProviderImpl> pushChannelsProvider;
  public final Provider<Resources> resProvider;
  public final Provider<ShorelineApi> apiProvider;
  /**
   * Kept apart from the other providers because the tracker is set as a field after construction,
   * not passed to the constructor.
   */
  public final Provider<Tracker> trackerProvider;

  public MainViewModel_Factory(
      Provider<InterestProvider> interestProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<PrefRepo> prefRepoProvider,
      Provider<RegionRepo> regionRepoProvider,
      Provider<PushChannelsProviderImpl> pushChannelsProvider,
      Provider<Resources> resProvider,
      Provider<ShorelineApi> apiProvider,
      Provider<Tracker> trackerProvider) {
    this.interestProvider = interestProvider;
    this.navigatorProvider = navigatorProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.regionRepoProvider = regionRepoProvider;
    this.pushChannelsProvider = pushChannelsProvider;
    this.resProvider = resProvider;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order. The
    // order must match the constructor's parameter list.
    MainViewModel instance =
        newInstance(
            interestProvider.get(),
            navigatorProvider.get(),
            pianoAbohubApiProvider.get(),
            prefRepoProvider.get(),
            regionRepoProvider.get(),
            pushChannelsProvider.get(),
            resProvider.get(),
            apiProvider.get());
    // Runs after construction, so the constructor itself cannot use the tracker.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Takes nine providers in the same order as the constructor of this factory. Swapping two
   * providers of the same type would compile but wire them the wrong way.
   */
  public static MainViewModel_Factory create(
      Provider<InterestProvider> interestProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<PrefRepo> prefRepoProvider,
      Provider<RegionRepo> regionRepoProvider,
      Provider<PushChannelsProviderImpl> pushChannelsProvider,
      Provider<Resources> resProvider,
      Provider<ShorelineApi> apiProvider,
      Provider<Tracker> trackerProvider) {
    return new MainViewModel_Factory(
        interestProvider,
        navigatorProvider,
        pianoAbohubApiProvider,
        prefRepoProvider,
        regionRepoProvider,
        pushChannelsProvider,
        resProvider,
        apiProvider,
        trackerProvider);
  }

  /**
   * Takes eight arguments and leaves out the tracker, so a caller that uses this directly must
   * inject the tracker itself.
   */
  public static MainViewModel newInstance(
      InterestProvider interestProvider,
      Navigator navigator,
      PianoAbohubApi pianoAbohubApi,
      PrefRepo prefRepo,
      RegionRepo regionRepo,
      PushChannelsProviderImpl pushChannelsProvider,
      Resources res,
      ShorelineApi api) {
    return new MainViewModel(
        interestProvider,
        navigator,
        pianoAbohubApi,
        prefRepo,
        regionRepo,
        pushChannelsProvider,
        res,
        api);
  }
}
