/*
 * Builds a PushPreferenceViewModel in two stages. The channel adapter and channel provider go into
 * the constructor, and then state and tracker are set through BaseStateViewModel_MembersInjector.
 * get() runs both stages on every call, so each call returns a new view model filled with values
 * just read from the four providers.
 */
package com.selvivex.ui.push;

import com.selvivex.data.provider.PushChannelsProvider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.push.recyclerview.PushChannelAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class PushPreferenceViewModel_Factory implements Provider<PushPreferenceViewModel> {
  public final Provider<PushChannelAdapter> adapterProvider;

  public final Provider<PushChannelsProvider> pushChannelsProvider;

  public final Provider<PushState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public PushPreferenceViewModel_Factory(Provider<PushChannelAdapter> adapterProvider,
      Provider<PushChannelsProvider> pushChannelsProvider, Provider<PushState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.pushChannelsProvider = pushChannelsProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PushPreferenceViewModel get() {
    PushPreferenceViewModel instance = newInstance(adapterProvider.get(), pushChannelsProvider.get());
    // State and tracker are set only after construction, so the constructor cannot rely on them.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static PushPreferenceViewModel_Factory create(Provider<PushChannelAdapter> adapterProvider,
      Provider<PushChannelsProvider> pushChannelsProvider, Provider<PushState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new PushPreferenceViewModel_Factory(adapterProvider, pushChannelsProvider, stateProvider, trackerProvider);
  }

  /**
   * Covers only the constructor stage, so a direct caller gets a view model with no state or
   * tracker.
   */
  public static PushPreferenceViewModel newInstance(PushChannelAdapter adapter,
      PushChannelsProvider pushChannelsProvider) {
    return new PushPreferenceViewModel(adapter, pushChannelsProvider);
  }
}
