/*
 * Builds a SingleRessortViewModel from nine providers. Eight of them feed the constructor in a
 * fixed order: ressort, region, resources, refresh manager, horoscope repository, saved-state
 * handle, bookmark provider and patron API. The tracker is set after construction through the
 * controller view-model injector. newInstance does only the constructor step, so a view model from
 * it alone lacks the tracker. Every get fetches fresh values from all providers and builds a new
 * view model.
 */
package com.selvivex.ui.ressort;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class SingleRessortViewModel_Factory implements Provider<SingleRessortViewModel> {
  private final Provider<RessortProvider> ressortProvider;

  private final Provider<RegionProvider> regionProvider;

  private final Provider<Resources> resProvider;

  private final Provider<RefreshManager> refreshManagerProvider;

  private final Provider<HoroscopeRepo> horoscopeRepoProvider;

  /**
   * Supplies the handle that holds this view model's saved state. It is passed straight to the
   * constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BookmarkProvider> bookmarkProvider;

  private final Provider<PatronApi> patronApiProvider;

  /**
   * Not a constructor argument; get sets it only after the object exists.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * Private; create is the only way in. Providers are kept without being called, so nothing is
   * resolved until get.
   */
  private SingleRessortViewModel_Factory(Provider<RessortProvider> ressortProvider,
      Provider<RegionProvider> regionProvider, Provider<Resources> resProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<HoroscopeRepo> horoscopeRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<BookmarkProvider> bookmarkProvider,
      Provider<PatronApi> patronApiProvider, Provider<Tracker> trackerProvider) {
    this.ressortProvider = ressortProvider;
    this.regionProvider = regionProvider;
    this.resProvider = resProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.horoscopeRepoProvider = horoscopeRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.patronApiProvider = patronApiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SingleRessortViewModel get() {
    // Providers are queried left to right in constructor order. If one throws, no view model is
    // built and the later providers are never asked.
    SingleRessortViewModel instance = newInstance(ressortProvider.get(), regionProvider.get(), resProvider.get(), refreshManagerProvider.get(), horoscopeRepoProvider.get(), savedStateHandleProvider.get(), bookmarkProvider.get(), patronApiProvider.get());
    // Runs after construction, so the constructor cannot rely on the tracker being set.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Takes the nine providers in the same order as the constructor and only stores them.
   */
  public static SingleRessortViewModel_Factory create(Provider<RessortProvider> ressortProvider,
      Provider<RegionProvider> regionProvider, Provider<Resources> resProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<HoroscopeRepo> horoscopeRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<BookmarkProvider> bookmarkProvider,
      Provider<PatronApi> patronApiProvider, Provider<Tracker> trackerProvider) {
    return new SingleRessortViewModel_Factory(ressortProvider, regionProvider, resProvider, refreshManagerProvider, horoscopeRepoProvider, savedStateHandleProvider, bookmarkProvider, patronApiProvider, trackerProvider);
  }

  /**
   * Builds the object with the eight constructor arguments and leaves the tracker unset. Callers
   * that need it must also call ControllerViewModel_MembersInjector.injectTracker.
   */
  public static SingleRessortViewModel newInstance(RessortProvider ressortProvider,
      RegionProvider regionProvider, Resources res, RefreshManager refreshManager,
      HoroscopeRepo horoscopeRepo, SavedStateHandle savedStateHandle,
      BookmarkProvider bookmarkProvider, PatronApi patronApi) {
    return new SingleRessortViewModel(ressortProvider, regionProvider, res, refreshManager, horoscopeRepo, savedStateHandle, bookmarkProvider, patronApi);
  }
}
