/*
 * Sets the state and tracker fields on an already-constructed FeedbackViewModel. It makes the same
 * two base-class injection calls that FeedbackViewModel_Factory.get() makes after construction,
 * and draws a fresh value from each provider on every injectMembers call.
 */
package com.selvivex.ui.feedback.activity;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
  public final Provider<FeedbackViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public FeedbackViewModel_MembersInjector(
      Provider<FeedbackViewModel.State> stateProvider, Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FeedbackViewModel> create(
      Provider<FeedbackViewModel.State> stateProvider, Provider<Tracker> trackerProvider) {
    return new FeedbackViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FeedbackViewModel instance) {
    // Both providers are queried when injection happens, not when this injector is created.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
