/*
 * Builds ChooseRegionViewModel instances in two steps. The constructor receives the region
 * provider, push channel manager and preference repository. The tracker is set afterwards through
 * the base view model's field injector. get() repeats both steps and fresh provider lookups on
 * every call, so each call yields a new view model.
 */
package com.selvivex.ui.region.choose;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class ChooseRegionViewModel_Factory implements Provider<ChooseRegionViewModel> {
  public final Provider<RegionProvider> regionProvider;

  public final Provider<PushChannelManager> pushChannelManagerProvider;

  public final Provider<PrefRepo> prefRepoProvider;

  public final Provider<Tracker> trackerProvider;

  public ChooseRegionViewModel_Factory(Provider<RegionProvider> regionProvider,
      Provider<PushChannelManager> pushChannelManagerProvider, Provider<PrefRepo> prefRepoProvider,
      Provider<Tracker> trackerProvider) {
    this.regionProvider = regionProvider;
    this.pushChannelManagerProvider = pushChannelManagerProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChooseRegionViewModel get() {
    // The tracker is not a constructor argument, so during construction the instance exists
    // without it. Code in the view model's constructor therefore cannot rely on the tracker being
    // set.
    ChooseRegionViewModel instance = newInstance(regionProvider.get(), pushChannelManagerProvider.get(), prefRepoProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ChooseRegionViewModel_Factory create(Provider<RegionProvider> regionProvider,
      Provider<PushChannelManager> pushChannelManagerProvider, Provider<PrefRepo> prefRepoProvider,
      Provider<Tracker> trackerProvider) {
    return new ChooseRegionViewModel_Factory(regionProvider, pushChannelManagerProvider, prefRepoProvider, trackerProvider);
  }

  /**
   * Only constructs the view model. A caller that uses it directly must inject the tracker itself,
   * as get() does on the next line after construction.
   */
  public static ChooseRegionViewModel newInstance(RegionProvider regionProvider,
      PushChannelManager pushChannelManager, PrefRepo prefRepo) {
    return new ChooseRegionViewModel(regionProvider, pushChannelManager, prefRepo);
  }
}
