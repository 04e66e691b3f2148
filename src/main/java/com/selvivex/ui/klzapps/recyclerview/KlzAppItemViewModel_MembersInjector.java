/*
 * Fills the field dependencies of an existing KlzAppItemViewModel, which here means only the
 * tracker, taken from its provider and set through the base view model's injector.
 */
package com.selvivex.ui.klzapps.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KlzAppItemViewModel_MembersInjector implements MembersInjector<KlzAppItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public KlzAppItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<KlzAppItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new KlzAppItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(KlzAppItemViewModel instance) {
    // The navigator is not handled here because it is passed to the constructor.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
