/*
 * Injects the members of an existing HoroscopeDetailViewModel. The only work it does is set the
 * tracker through BaseViewModel_MembersInjector, which is the same step that
 * HoroscopeDetailViewModel_Factory.get() runs after construction.
 */
package com.selvivex.ui.mysite.horoscopedetail;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HoroscopeDetailViewModel_MembersInjector implements MembersInjector<HoroscopeDetailViewModel> {
  private final Provider<Tracker> trackerProvider;

  private HoroscopeDetailViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HoroscopeDetailViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new HoroscopeDetailViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoroscopeDetailViewModel instance) {
    // A tracker is fetched on each call, so repeated injection may store different instances if
    // the provider is unscoped.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
