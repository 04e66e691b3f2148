/*
 * Sets the tracker on a HoroscopeDetailItemViewModel that was built elsewhere by passing it to the
 * base view-model injector, and reads the tracker provider again on each injectMembers call.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoroscopeDetailItemViewModel_MembersInjector implements MembersInjector<HoroscopeDetailItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public HoroscopeDetailItemViewModel_MembersInjector(
      Provider<Tracker> trackerProvider
  ) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HoroscopeDetailItemViewModel> create(
      Provider<Tracker> trackerProvider) {
    return new HoroscopeDetailItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoroscopeDetailItemViewModel instance) {
    // This injector sets only the inherited tracker field.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
