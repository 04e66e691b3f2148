/*
 * Builds HoroscopeDetailViewModel instances for the injection graph. get() pulls an adapter,
 * Resources and a HoroscopeRepo from its providers and passes them to the constructor through
 * newInstance. It then sets the tracker through BaseViewModel_MembersInjector, so each call
 * returns a new, fully populated ViewModel.
 */
package com.selvivex.ui.mysite.horoscopedetail;

import android.content.res.Resources;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter;
import com.selvivex.ui.tracking.Tracker;

import dagger.internal.Provider;

public final class HoroscopeDetailViewModel_Factory implements Provider<HoroscopeDetailViewModel> {
  private final Provider<HoroscopeDetailAdapter> adapterProvider;

  private final Provider<Resources> resProvider;

  private final Provider<HoroscopeRepo> dbRepoProvider;

  private final Provider<Tracker> trackerProvider;

  private HoroscopeDetailViewModel_Factory(Provider<HoroscopeDetailAdapter> adapterProvider,
      Provider<Resources> resProvider, Provider<HoroscopeRepo> dbRepoProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.resProvider = resProvider;
    this.dbRepoProvider = dbRepoProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HoroscopeDetailViewModel get() {
    // Every provider is asked again on each get(); whether the adapter or the repo is shared
    // between ViewModels depends on how those providers are scoped.
    HoroscopeDetailViewModel instance = newInstance(adapterProvider.get(), resProvider.get(), dbRepoProvider.get());
    // The tracker is set only after construction, so the HoroscopeDetailViewModel constructor
    // cannot use it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static HoroscopeDetailViewModel_Factory create(
      Provider<HoroscopeDetailAdapter> adapterProvider, Provider<Resources> resProvider,
      Provider<HoroscopeRepo> dbRepoProvider, Provider<Tracker> trackerProvider) {
    return new HoroscopeDetailViewModel_Factory(adapterProvider, resProvider, dbRepoProvider, trackerProvider);
  }

  /**
   * Calls the constructor only; a caller of this method must set the tracker itself.
   */
  public static HoroscopeDetailViewModel newInstance(HoroscopeDetailAdapter adapter, Resources res,
      HoroscopeRepo dbRepo) {
    return new HoroscopeDetailViewModel(adapter, res, dbRepo);
  }
}
