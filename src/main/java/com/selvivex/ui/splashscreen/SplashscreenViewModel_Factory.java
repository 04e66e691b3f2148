/*
 * Assembles a SplashscreenViewModel from nine constructor dependencies: a VersionChecker, a
 * Navigator, preference and user repositories, the ShorelineApi, a purchase manager, a push
 * channel manager, a region provider and a PianoAbohubApi. It then injects the Tracker as a
 * member. get() pulls each provider in the constructor's parameter order, builds through
 * newInstance and finishes with BaseViewModel_MembersInjector. The tracker provider comes last in
 * create and the constructor because it serves member injection, not construction.
 */
package com.selvivex.ui.splashscreen;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashscreenViewModel_Factory implements Factory<SplashscreenViewModel> {
  /**
   * VersionChecker_Factory matches this type and itself needs a Navigator, so the view model and
   * its checker can each receive a Navigator.
   */
  public final Provider<VersionChecker> versionCheckerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PrefRepo> prefRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  public final Provider<PushChannelManager> pushChannelManagerProvider;

  /**
   * Despite the name, this is still a Provider<RegionProvider>, and get() unwraps it before
   * construction.
   */
  public final Provider<RegionProvider> regionProvider;

  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  /**
   * Used only for member injection after construction; it is never passed to the constructor.
   */
  public final Provider<Tracker> trackerProvider;

  public SplashscreenViewModel_Factory(Provider<VersionChecker> versionCheckerProvider,
      Provider<Navigator> navigatorProvider, Provider<PrefRepo> prefRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<ShorelineApi> shorelineApiProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<PushChannelManager> pushChannelManagerProvider,
      Provider<RegionProvider> regionProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<Tracker> trackerProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.shorelineApiProvider = shorelineApiProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.pushChannelManagerProvider = pushChannelManagerProvider;
    this.regionProvider = regionProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SplashscreenViewModel get() {
    // Each provider is queried once per call; if one throws, construction stops before the tracker
    // is looked up.
    SplashscreenViewModel instance = newInstance(versionCheckerProvider.get(), navigatorProvider.get(), prefRepoProvider.get(), userRepoProvider.get(), shorelineApiProvider.get(), klzPurchaseManagerProvider.get(), pushChannelManagerProvider.get(), regionProvider.get(), pianoAbohubApiProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static SplashscreenViewModel_Factory create(
      Provider<VersionChecker> versionCheckerProvider, Provider<Navigator> navigatorProvider,
      Provider<PrefRepo> prefRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<ShorelineApi> shorelineApiProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<PushChannelManager> pushChannelManagerProvider,
      Provider<RegionProvider> regionProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<Tracker> trackerProvider) {
    return new SplashscreenViewModel_Factory(versionCheckerProvider, navigatorProvider, prefRepoProvider, userRepoProvider, shorelineApiProvider, klzPurchaseManagerProvider, pushChannelManagerProvider, regionProvider, pianoAbohubApiProvider, trackerProvider);
  }

  /**
   * A view model built here lacks the tracker until SplashscreenViewModel_MembersInjector or
   * injectTracker is applied to it.
   */
  public static SplashscreenViewModel newInstance(VersionChecker versionChecker,
      Navigator navigator, PrefRepo prefRepo, UserRepo userRepo, ShorelineApi shorelineApi,
      KlzPurchaseManager klzPurchaseManager, PushChannelManager pushChannelManager,
      RegionProvider regionProvider, PianoAbohubApi pianoAbohubApi) {
    return new SplashscreenViewModel(versionChecker, navigator, prefRepo, userRepo, shorelineApi, klzPurchaseManager, pushChannelManager, regionProvider, pianoAbohubApi);
  }
}
