/*
 * Sets the tracker on an existing WebViewModel by delegating to ControllerViewModel's injector. It
 * never constructs the ViewModel.
 */
package com.selvivex.ui.web;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewModel_MembersInjector implements MembersInjector<WebViewModel> {
  private final Provider trackerProvider;

  @Override
  public void injectMembers(WebViewModel instance) {
    // Queries the provider on each call, so every injection may receive a different tracker
    // instance.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector<WebViewModel> create(Provider trackerProvider) {
    return new WebViewModel_MembersInjector(trackerProvider);
  }

  private WebViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
