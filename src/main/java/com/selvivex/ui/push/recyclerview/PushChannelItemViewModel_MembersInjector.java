/*
 * Sets only the tracker on a PushChannelItemViewModel that already exists, through
 * BaseViewModel_MembersInjector; the manager is left alone because it arrives through the
 * constructor.
 */
package com.selvivex.ui.push.recyclerview;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class PushChannelItemViewModel_MembersInjector implements MembersInjector<PushChannelItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public PushChannelItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PushChannelItemViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new PushChannelItemViewModel_MembersInjector(trackerProvider);
  }

  /**
   * Each call reads trackerProvider again and replaces the tracker the instance held.
   */
  @Override
  public void injectMembers(PushChannelItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
