/*
 * Creates WebViewModel instances. It passes four constructor dependencies, a SavedStateHandle, a
 * Context, a PrefDataRepo and a RegionProvider, and then injects the tracker through the
 * controller ViewModel's member injector. create() only stores the five providers. Nothing is
 * fetched until get(), which queries each provider once per call and returns a new ViewModel.
 */
package com.selvivex.ui.web;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Provider {
  private final Provider savedStateProvider;

  private final Provider contextProvider;

  private final Provider dataRepoProvider;

  private final Provider regionProvider;

  private final Provider trackerProvider;

  @Override
  public WebViewModel get() {
    // The provider results are cast without checks, so a provider that yields the wrong type makes
    // get() throw ClassCastException.
    WebViewModel instance = newInstance((SavedStateHandle) savedStateProvider.get(), (Context) contextProvider.get(), (PrefDataRepo) dataRepoProvider.get(), (RegionProvider) regionProvider.get());
    // The tracker is set after the constructor returns, through ControllerViewModel's injector
    // rather than BaseViewModel's.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static WebViewModel_Factory create(Provider savedStateProvider,
      Provider contextProvider, Provider dataRepoProvider,
      Provider regionProvider, Provider trackerProvider) {
    return new WebViewModel_Factory(savedStateProvider, contextProvider, dataRepoProvider, regionProvider, trackerProvider);
  }

  /**
   * Builds the ViewModel from dependencies the caller already holds. It does not set the tracker.
   */
  public static WebViewModel newInstance(SavedStateHandle savedState, Context context,
      PrefDataRepo dataRepo, RegionProvider regionProvider) {
    return new WebViewModel(savedState, context, dataRepo, regionProvider);
  }

  private WebViewModel_Factory(Provider savedStateProvider,
      Provider contextProvider, Provider dataRepoProvider,
      Provider regionProvider, Provider trackerProvider) {
    this.savedStateProvider = savedStateProvider;
    this.contextProvider = contextProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.regionProvider = regionProvider;
    this.trackerProvider = trackerProvider;
  }
}
