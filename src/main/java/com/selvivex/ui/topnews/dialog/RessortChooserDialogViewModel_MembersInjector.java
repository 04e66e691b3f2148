/*
 * Sets the inherited state and tracker on a RessortChooserDialogViewModel that already exists,
 * taking one value from each provider per injectMembers call. It performs the same two steps that
 * the factory's get() runs after construction, and it delegates both to
 * BaseStateViewModel_MembersInjector.
 */
package com.selvivex.ui.topnews.dialog;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RessortChooserDialogViewModel_MembersInjector implements MembersInjector<RessortChooserDialogViewModel> {
  public final Provider<RessortChooserState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public RessortChooserDialogViewModel_MembersInjector(Provider<RessortChooserState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RessortChooserDialogViewModel> create(
      Provider<RessortChooserState> stateProvider, Provider<Tracker> trackerProvider) {
    return new RessortChooserDialogViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RessortChooserDialogViewModel instance) {
    // State is injected before tracker, in the same order as the factory.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
