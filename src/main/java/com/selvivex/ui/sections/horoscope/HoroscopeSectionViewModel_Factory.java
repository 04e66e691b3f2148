/*
 * Produces HoroscopeSectionViewModel instances for Dagger. get reads an adapter and a repo, builds
 * the view model through newInstance, and then injects a Tracker via
 * BaseViewModel_MembersInjector.injectTracker. Whether each view model gets a separate adapter
 * depends on what adapterProvider returns on each call, since this factory reads it once per get
 * and keeps nothing.
 */
package com.selvivex.ui.sections.horoscope;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Each get call takes one adapter and one repo from their providers and builds Provider new
 * HoroscopeSectionViewModel around them.
 */
public final class HoroscopeSectionViewModel_Factory implements Provider<HoroscopeSectionViewModel> {
  public final Provider<HoroscopeAdapter> adapterProvider;

  public final Provider<HoroscopeRepo> dbRepoProvider;

  public final Provider<Tracker> trackerProvider;

  public HoroscopeSectionViewModel_Factory(Provider<HoroscopeAdapter> adapterProvider,
      Provider<HoroscopeRepo> dbRepoProvider, Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.dbRepoProvider = dbRepoProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HoroscopeSectionViewModel get() {
    // Providers are read in adapter-then-repo order, matching newInstance's parameters.
    HoroscopeSectionViewModel instance = newInstance(adapterProvider.get(), dbRepoProvider.get());
    // Tracker injection comes after construction, so the constructor never sees the tracker.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static HoroscopeSectionViewModel_Factory create(Provider<HoroscopeAdapter> adapterProvider,
      Provider<HoroscopeRepo> dbRepoProvider, Provider<Tracker> trackerProvider) {
    return new HoroscopeSectionViewModel_Factory(adapterProvider, dbRepoProvider, trackerProvider);
  }

  public static HoroscopeSectionViewModel newInstance(HoroscopeAdapter adapter,
      HoroscopeRepo dbRepo) {
    return new HoroscopeSectionViewModel(adapter, dbRepo);
  }
}
