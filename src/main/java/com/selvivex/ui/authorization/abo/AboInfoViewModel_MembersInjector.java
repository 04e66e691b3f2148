/*
 * Sets the Tracker on an AboInfoViewModel that was constructed elsewhere, performing only the
 * tracker step of what the factory's get() does.
 */
package com.selvivex.ui.authorization.abo;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboInfoViewModel_MembersInjector implements MembersInjector<AboInfoViewModel> {
  public final Provider<Tracker> trackerProvider;

  public AboInfoViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AboInfoViewModel> create(Provider<Tracker> trackerProvider) {
    return new AboInfoViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AboInfoViewModel instance) {
    // Delegates to the shared base view model injector, so the field assignment lives in one place
    // for all view models.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
