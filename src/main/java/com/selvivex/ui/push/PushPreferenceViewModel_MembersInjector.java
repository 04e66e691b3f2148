/*
 * Writes state and tracker into a PushPreferenceViewModel that already exists, handing both
 * assignments to BaseStateViewModel_MembersInjector. It is the field stage of
 * PushPreferenceViewModel_Factory.get() without the constructor stage.
 */
package com.selvivex.ui.push;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class PushPreferenceViewModel_MembersInjector implements MembersInjector<PushPreferenceViewModel> {
  public final Provider<PushState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public PushPreferenceViewModel_MembersInjector(Provider<PushState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PushPreferenceViewModel> create(Provider<PushState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new PushPreferenceViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  /**
   * Sets state first, then tracker, as the factory does; each call reads both providers again and
   * overwrites what the instance held.
   */
  @Override
  public void injectMembers(PushPreferenceViewModel instance) {
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
