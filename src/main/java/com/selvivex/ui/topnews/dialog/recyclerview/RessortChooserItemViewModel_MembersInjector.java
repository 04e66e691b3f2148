/*
 * Sets the inherited tracker on a RessortChooserItemViewModel that was built elsewhere, reading
 * one tracker from the provider per injectMembers call.
 */
package com.selvivex.ui.topnews.dialog.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RessortChooserItemViewModel_MembersInjector implements MembersInjector<RessortChooserItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public RessortChooserItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RessortChooserItemViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new RessortChooserItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RessortChooserItemViewModel instance) {
    // This is the same single step that the item factory's get() performs after construction, so
    // both paths leave the tracker set.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
