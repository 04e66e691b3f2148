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

import xg.e_2;

/**
 * Eight dependencies go to the constructor and the tracker is injected afterwards. Each get() call
 * builds a new SingleRessortViewModel.
 */
public final class SingleRessortViewModel_Factory implements e_2<SingleRessortViewModel> {
  private final e_2<RessortProvider> ressortProvider;

  private final e_2<RegionProvider> regionProvider;

  private final e_2<Resources> resProvider;

  private final e_2<RefreshManager> refreshManagerProvider;

  private final e_2<HoroscopeRepo> horoscopeRepoProvider;

  private final e_2<SavedStateHandle> savedStateHandleProvider;

  private final e_2<BookmarkProvider> bookmarkProvider;

  private final e_2<PatronApi> patronApiProvider;

  private final e_2<Tracker> trackerProvider;

  private SingleRessortViewModel_Factory(e_2<RessortProvider> ressortProvider,
      e_2<RegionProvider> regionProvider, e_2<Resources> resProvider,
      e_2<RefreshManager> refreshManagerProvider, e_2<HoroscopeRepo> horoscopeRepoProvider,
      e_2<SavedStateHandle> savedStateHandleProvider, e_2<BookmarkProvider> bookmarkProvider,
      e_2<PatronApi> patronApiProvider, e_2<Tracker> trackerProvider) {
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
    // The arguments follow the constructor's parameter order. All eight types differ, so swapping
    // two of them fails to compile rather than passing a wrong dependency.
    SingleRessortViewModel instance = newInstance(ressortProvider.get(), regionProvider.get(), resProvider.get(), refreshManagerProvider.get(), horoscopeRepoProvider.get(), savedStateHandleProvider.get(), bookmarkProvider.get(), patronApiProvider.get());
    // The tracker is set only after the constructor returns, so code in the SingleRessortViewModel
    // constructor runs without it.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static SingleRessortViewModel_Factory create(e_2<RessortProvider> ressortProvider,
      e_2<RegionProvider> regionProvider, e_2<Resources> resProvider,
      e_2<RefreshManager> refreshManagerProvider, e_2<HoroscopeRepo> horoscopeRepoProvider,
      e_2<SavedStateHandle> savedStateHandleProvider, e_2<BookmarkProvider> bookmarkProvider,
      e_2<PatronApi> patronApiProvider, e_2<Tracker> trackerProvider) {
    return new SingleRessortViewModel_Factory(ressortProvider, regionProvider, resProvider, refreshManagerProvider, horoscopeRepoProvider, savedStateHandleProvider, bookmarkProvider, patronApiProvider, trackerProvider);
  }

  public static SingleRessortViewModel newInstance(RessortProvider ressortProvider,
      RegionProvider regionProvider, Resources res, RefreshManager refreshManager,
      HoroscopeRepo horoscopeRepo, SavedStateHandle savedStateHandle,
      BookmarkProvider bookmarkProvider, PatronApi patronApi) {
    return new SingleRessortViewModel(ressortProvider, regionProvider, res, refreshManager, horoscopeRepo, savedStateHandle, bookmarkProvider, patronApi);
  }
}
