/*
 * Builds Tracker objects for Dagger's javax.inject.Provider contract. create captures nine
 * providers once, and each get call asks every provider for its value, casts it to the matching
 * parameter type and passes all nine to newInstance, which calls the Tracker constructor. The
 * providers are stored untyped, so a wrong binding only shows up as a ClassCastException inside
 * get. newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.selvivex.ui.tracking;

import android.content.Context;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.main.BottomNavTracker;

import io.piano.analytics.PianoAnalytics;

import javax.inject.Provider;

public final class Tracker_Factory implements Provider {
  /**
   * The fields hold the providers in constructor parameter order, and get reads them in that same
   * order; swapping two would hand an object to the wrong position and fail at its cast.
   */
  private final Provider contextProvider;

  private final Provider prefRepoProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider pianoTrackerProvider;

  private final Provider regionProvider;

  private final Provider userRepoProvider;

  private final Provider elroNexManagerProvider;

  private final Provider bottomNavTrackerProvider;

  private final Provider prefDataRepoProvider;

  /**
   * Private, so the only way to obtain a factory is through create.
   */
  private Tracker_Factory(Provider contextProvider,
      Provider prefRepoProvider, Provider pianoAbohubApiProvider,
      Provider pianoTrackerProvider, Provider regionProvider,
      Provider userRepoProvider, Provider elroNexManagerProvider,
      Provider bottomNavTrackerProvider,
      Provider prefDataRepoProvider) {
    this.contextProvider = contextProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
    this.regionProvider = regionProvider;
    this.userRepoProvider = userRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.bottomNavTrackerProvider = bottomNavTrackerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
  }

  @Override
  public Tracker get() {
    // All nine dependencies are resolved before the constructor runs, so a provider that throws
    // aborts the whole Tracker construction. pianoTrackerProvider supplies the PianoAnalytics
    // argument.
    return newInstance((Context) contextProvider.get(), (PrefRepo) prefRepoProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get(), (PianoAnalytics) pianoTrackerProvider.get(), (RegionProvider) regionProvider.get(), (UserRepo) userRepoProvider.get(), (ElroNexManager) elroNexManagerProvider.get(), (BottomNavTracker) bottomNavTrackerProvider.get(), (PrefDataRepo) prefDataRepoProvider.get());
  }

  public static Tracker_Factory create(Provider contextProvider,
      Provider prefRepoProvider, Provider pianoAbohubApiProvider,
      Provider pianoTrackerProvider, Provider regionProvider,
      Provider userRepoProvider, Provider elroNexManagerProvider,
      Provider bottomNavTrackerProvider,
      Provider prefDataRepoProvider) {
    return new Tracker_Factory(contextProvider, prefRepoProvider, pianoAbohubApiProvider, pianoTrackerProvider, regionProvider, userRepoProvider, elroNexManagerProvider, bottomNavTrackerProvider, prefDataRepoProvider);
  }

  /**
   * Plain constructor call with no injection step afterwards, so the Tracker is complete as soon
   * as this returns.
   */
  public static Tracker newInstance(Context context, PrefRepo prefRepo,
      PianoAbohubApi pianoAbohubApi, PianoAnalytics pianoTracker, RegionProvider regionProvider,
      UserRepo userRepo, ElroNexManager elroNexManager, BottomNavTracker bottomNavTracker,
      PrefDataRepo prefDataRepo) {
    return new Tracker(context, prefRepo, pianoAbohubApi, pianoTracker, regionProvider, userRepo, elroNexManager, bottomNavTracker, prefDataRepo);
  }
}
