package com.selvivex.ui.push;

import com.selvivex.data.provider.PushChannelsProvider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.push.recyclerview.PushChannelAdapter;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Each get() builds a new view model. Only the adapter and channels provider pass through the
 * constructor.
 */
public final class PushPreferenceViewModel_Factory implements a<PushPreferenceViewModel> {
  public final a<PushChannelAdapter> adapterProvider;

  public final a<PushChannelsProvider> pushChannelsProvider;

  public final a<PushState> stateProvider;

  public final a<Tracker> trackerProvider;

  public PushPreferenceViewModel_Factory(a<PushChannelAdapter> adapterProvider,
      a<PushChannelsProvider> pushChannelsProvider, a<PushState> stateProvider,
      a<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.pushChannelsProvider = pushChannelsProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PushPreferenceViewModel get() {
    // State and tracker are assigned after the constructor returns, so the constructor must not
    // rely on them.
    PushPreferenceViewModel instance = newInstance(adapterProvider.get(), pushChannelsProvider.get());
    // These are the same two injections as in PushPreferenceViewModel_MembersInjector, so keep
    // both in step when fields change.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static PushPreferenceViewModel_Factory create(a<PushChannelAdapter> adapterProvider,
      a<PushChannelsProvider> pushChannelsProvider, a<PushState> stateProvider,
      a<Tracker> trackerProvider) {
    return new PushPreferenceViewModel_Factory(adapterProvider, pushChannelsProvider, stateProvider, trackerProvider);
  }

  public static PushPreferenceViewModel newInstance(PushChannelAdapter adapter,
      PushChannelsProvider pushChannelsProvider) {
    return new PushPreferenceViewModel(adapter, pushChannelsProvider);
  }
}
