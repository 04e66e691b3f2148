/*
 * Sets the tracker on a HelpViewModel that already exists by handing it, with a tracker taken from
 * the provider, to BaseViewModel_MembersInjector.injectTracker; each injectMembers call fetches
 * the tracker again. It repeats only the second step of HelpViewModel_Factory.get().
 */
package com.selvivex.ui.help;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class HelpViewModel_MembersInjector implements MembersInjector<HelpViewModel> {
  public final Provider<Tracker> trackerProvider;

  public HelpViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HelpViewModel> create(Provider<Tracker> trackerProvider) {
    return new HelpViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HelpViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
