/*
 * Sets only the tracker on an existing HelpItemViewModel, passing a tracker fetched from the
 * provider on every injectMembers call to BaseViewModel_MembersInjector.injectTracker. This
 * matches the tracker step of HelpItemViewModel_Factory.get() and leaves the help item untouched.
 */
package com.selvivex.ui.help.recyclerview;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class HelpItemViewModel_MembersInjector implements MembersInjector<HelpItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public HelpItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HelpItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new HelpItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HelpItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
