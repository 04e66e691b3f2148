/*
 * Builds an EpaperSearchViewModel in two steps. It first constructs the model with the API and
 * purchase-manager dependencies, then assigns its tracker through the shared ControllerViewModel
 * setter. The three providers are fixed when create() is called.
 */
package com.selvivex.ui.epaper.search;

import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class EpaperSearchViewModel_Factory implements Provider<EpaperSearchViewModel> {
  private final Provider pianoAbohubApiProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider trackerProvider;

  private EpaperSearchViewModel_Factory(Provider pianoAbohubApiProvider,
      Provider klzPurchaseManagerProvider, Provider trackerProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EpaperSearchViewModel get() {
    // The tracker is set only after the constructor returns, so the EpaperSearchViewModel
    // constructor cannot yet read its tracker. A new instance is built on every get().
    EpaperSearchViewModel instance = newInstance((PianoAbohubApi) pianoAbohubApiProvider.get(), (KlzPurchaseManager) klzPurchaseManagerProvider.get());
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static EpaperSearchViewModel_Factory create(Provider pianoAbohubApiProvider,
      Provider klzPurchaseManagerProvider, Provider trackerProvider) {
    return new EpaperSearchViewModel_Factory(pianoAbohubApiProvider, klzPurchaseManagerProvider, trackerProvider);
  }

  /**
   * Plain construction with no field injection. A caller that uses this directly must set the
   * tracker itself.
   */
  public static EpaperSearchViewModel newInstance(PianoAbohubApi pianoAbohubApi,
      KlzPurchaseManager klzPurchaseManager) {
    return new EpaperSearchViewModel(pianoAbohubApi, klzPurchaseManager);
  }
}
