/*
 * Fills nine fields of a KlzApp instance with dependencies taken from Dagger providers. create
 * stores the providers, and injectMembers later calls get on each one in a fixed order, passing
 * each result to a matching static setter. The static inject methods can also be called alone to
 * set one field from a value the caller already holds.
 */
package com.selvivex;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.KLZCoralApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.refresh.AppLifecycleObserver;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.services.InterstitialServiceHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KlzApp_MembersInjector implements MembersInjector<KlzApp> {
  /**
   * Providers are held rather than their values; nothing is fetched until injectMembers runs, and
   * each call to it asks every provider again.
   */
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private final Provider<PrefRepo> prefRepoProvider;

  private final Provider<KLZCoralApi> klzApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ElroNexManager> elroNexManagerProvider;

  private final Provider<InterstitialServiceHandler> interstitialServiceHandlerProvider;

  private final Provider<PrefDataRepo> prefDataRepoProvider;

  /**
   * Private, so instances come only from create; the arguments are stored as given, with no null
   * check.
   */
  private KlzApp_MembersInjector(Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<Tracker> trackerProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<PrefRepo> prefRepoProvider, Provider<KLZCoralApi> klzApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ElroNexManager> elroNexManagerProvider,
      Provider<InterstitialServiceHandler> interstitialServiceHandlerProvider,
      Provider<PrefDataRepo> prefDataRepoProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.trackerProvider = trackerProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.klzApiProvider = klzApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.interstitialServiceHandlerProvider = interstitialServiceHandlerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
  }

  /**
   * Parameter order matches the constructor one for one, so each provider lands in the field of
   * its type.
   */
  public static MembersInjector<KlzApp> create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<Tracker> trackerProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<PrefRepo> prefRepoProvider, Provider<KLZCoralApi> klzApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ElroNexManager> elroNexManagerProvider,
      Provider<InterstitialServiceHandler> interstitialServiceHandlerProvider,
      Provider<PrefDataRepo> prefDataRepoProvider) {
    return new KlzApp_MembersInjector(appLifecycleObserverProvider, trackerProvider, pianoAbohubApiProvider, prefRepoProvider, klzApiProvider, userRepoProvider, elroNexManagerProvider, interstitialServiceHandlerProvider, prefDataRepoProvider);
  }

  /**
   * Each provider is asked once per call, in order from appLifecycleObserver to prefDataRepo; if a
   * get throws, the sequence stops, leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(KlzApp instance) {
    // With a null instance, this first get still runs, but the setter then throws
    // NullPointerException, so no field is written.
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPianoAbohubApi(instance, pianoAbohubApiProvider.get());
    injectPrefRepo(instance, prefRepoProvider.get());
    injectKlzApi(instance, klzApiProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectElroNexManager(instance, elroNexManagerProvider.get());
    injectInterstitialServiceHandler(instance, interstitialServiceHandlerProvider.get());
    injectPrefDataRepo(instance, prefDataRepoProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the KlzApp fields must be visible within this
   * package; a null value is stored as it is.
   */
  public static void injectAppLifecycleObserver(KlzApp instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectTracker(KlzApp instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPianoAbohubApi(KlzApp instance, PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectPrefRepo(KlzApp instance, PrefRepo prefRepo) {
    instance.prefRepo = prefRepo;
  }

  public static void injectKlzApi(KlzApp instance, KLZCoralApi klzApi) {
    instance.klzApi = klzApi;
  }

  public static void injectUserRepo(KlzApp instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectElroNexManager(KlzApp instance, ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  public static void injectInterstitialServiceHandler(KlzApp instance,
      InterstitialServiceHandler interstitialServiceHandler) {
    instance.interstitialServiceHandler = interstitialServiceHandler;
  }

  /**
   * Runs last in injectMembers, so prefDataRepo is set only after the other eight fields.
   */
  public static void injectPrefDataRepo(KlzApp instance, PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }
}
