/*
 * Builds HelpItemViewModel objects with the no-argument constructor, then sets a tracker from the
 * provider through BaseViewModel_MembersInjector; each get() returns a new instance whose help
 * item stays unset until update is called.
 */
package com.selvivex.ui.help.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class HelpItemViewModel_Factory implements Provider {
  public final Provider<Tracker> trackerProvider;

  public HelpItemViewModel_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static HelpItemViewModel_Factory create(Provider<Tracker> trackerProvider) {
    return new HelpItemViewModel_Factory(trackerProvider);
  }

  public static HelpItemViewModel newInstance() {
    return new HelpItemViewModel();
  }

  @Override
  public HelpItemViewModel get() {
    HelpItemViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
