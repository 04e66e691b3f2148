/*
 * Builds NewsViewModel instances: get() passes a MainDrawerManager and a RegionProvider to the
 * constructor through newInstance, then sets the tracker through
 * ControllerViewModel_MembersInjector. Each call returns a new ViewModel.
 */
package com.selvivex.ui.news;

import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.MainDrawerManager;

import dagger.internal.Provider;

public final class NewsViewModel_Factory implements Provider<NewsViewModel> {
  private final Provider<MainDrawerManager> mainDrawerManagerProvider;

  private final Provider<RegionProvider> regionProvider;

  private final Provider<Tracker> trackerProvider;

  private NewsViewModel_Factory(Provider<MainDrawerManager> mainDrawerManagerProvider,
      Provider<RegionProvider> regionProvider, Provider<Tracker> trackerProvider) {
    this.mainDrawerManagerProvider = mainDrawerManagerProvider;
    this.regionProvider = regionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NewsViewModel get() {
    // Each provider is asked again on every get(), so how much is shared between ViewModels
    // depends on their scopes.
    NewsViewModel instance = newInstance(mainDrawerManagerProvider.get(), regionProvider.get());
    // The tracker goes in through the ControllerViewModel injector after construction, so the
    // NewsViewModel constructor cannot read it.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static NewsViewModel_Factory create(Provider<MainDrawerManager> mainDrawerManagerProvider,
      Provider<RegionProvider> regionProvider, Provider<Tracker> trackerProvider) {
    return new NewsViewModel_Factory(mainDrawerManagerProvider, regionProvider, trackerProvider);
  }

  /**
   * Calls the constructor only; a caller of this method must set the tracker itself.
   */
  public static NewsViewModel newInstance(MainDrawerManager mainDrawerManager,
      RegionProvider regionProvider) {
    return new NewsViewModel(mainDrawerManager, regionProvider);
  }
}
