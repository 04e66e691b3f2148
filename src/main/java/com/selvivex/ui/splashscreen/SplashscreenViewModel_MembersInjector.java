/*
 * Supplies the Tracker to a SplashscreenViewModel after it exists, through
 * BaseViewModel_MembersInjector; none of the nine constructor dependencies are touched, so it only
 * completes instances already built with them.
 */
package com.selvivex.ui.splashscreen;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashscreenViewModel_MembersInjector implements MembersInjector<SplashscreenViewModel> {
  public final Provider<Tracker> trackerProvider;

  public SplashscreenViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SplashscreenViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<SplashscreenViewModel> create(Provider<Tracker> trackerProvider) {
    return new SplashscreenViewModel_MembersInjector(trackerProvider);
  }
}
