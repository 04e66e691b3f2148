/*
 * Builds KlzLocationManager instances for the dependency graph. Unlike the view model factories,
 * it has no field injection step: the preference repository, region provider and tracker all go
 * straight to the constructor. Each get call creates a new manager.
 */
package com.selvivex.ui.locationmanager;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class KlzLocationManager_Factory implements Provider {
  public final Provider<PrefRepo> prefRepoProvider;
  public final Provider<RegionProvider> regionProvider;
  public final Provider<Tracker> trackerProvider;

  public KlzLocationManager_Factory(
      Provider<PrefRepo> prefRepoProvider,
      Provider<RegionProvider> regionProvider,
      Provider<Tracker> trackerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.regionProvider = regionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public KlzLocationManager get() {
    // The arguments are taken from the providers left to right, in the same order as the
    // constructor's parameters.
    return newInstance(prefRepoProvider.get(), regionProvider.get(), trackerProvider.get());
  }

  public static KlzLocationManager_Factory create(
      Provider<PrefRepo> prefRepoProvider,
      Provider<RegionProvider> regionProvider,
      Provider<Tracker> trackerProvider) {
    return new KlzLocationManager_Factory(prefRepoProvider, regionProvider, trackerProvider);
  }

  /**
   * This builds a complete manager in one step, because the tracker is a constructor parameter
   * here rather than an injected field.
   */
  public static KlzLocationManager newInstance(
      PrefRepo prefRepo, RegionProvider regionProvider, Tracker tracker) {
    return new KlzLocationManager(prefRepo, regionProvider, tracker);
  }
}
