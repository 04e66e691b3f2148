/*
 * Builds PushChannelItemViewModel instances: the PushChannelManager goes through the constructor,
 * and then BaseViewModel_MembersInjector sets the tracker. Each get() yields a new view model. No
 * state is injected here, since this item model uses BaseViewModel's injector and not
 * BaseStateViewModel's.
 */
package com.selvivex.ui.push.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.push.pushchannelmanager.PushChannelManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class PushChannelItemViewModel_Factory implements Provider<PushChannelItemViewModel> {
  public final Provider<PushChannelManager> pushChannelManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public PushChannelItemViewModel_Factory(Provider<PushChannelManager> pushChannelManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.pushChannelManagerProvider = pushChannelManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PushChannelItemViewModel get() {
    PushChannelItemViewModel instance = newInstance(pushChannelManagerProvider.get());
    // The tracker is absent while the constructor runs, so constructor code cannot use it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static PushChannelItemViewModel_Factory create(
      Provider<PushChannelManager> pushChannelManagerProvider, Provider<Tracker> trackerProvider) {
    return new PushChannelItemViewModel_Factory(pushChannelManagerProvider, trackerProvider);
  }

  public static PushChannelItemViewModel newInstance(PushChannelManager pushChannelManager) {
    return new PushChannelItemViewModel(pushChannelManager);
  }
}
