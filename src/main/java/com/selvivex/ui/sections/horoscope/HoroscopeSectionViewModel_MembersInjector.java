/*
 * Sets the Tracker on an existing HoroscopeSectionViewModel, repeating the post-construction step
 * of HoroscopeSectionViewModel_Factory.get. injectMembers reads trackerProvider once per call and
 * passes the value to BaseViewModel_MembersInjector.injectTracker. Only the tracker is touched,
 * and the adapter and repo stay as the constructor set them.
 */
package com.selvivex.ui.sections.horoscope;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class HoroscopeSectionViewModel_MembersInjector implements MembersInjector<HoroscopeSectionViewModel> {
  public final javax.inject.Provider<Tracker> trackerProvider;

  public HoroscopeSectionViewModel_MembersInjector(javax.inject.Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HoroscopeSectionViewModel> create(javax.inject.Provider<Tracker> trackerProvider) {
    return new HoroscopeSectionViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoroscopeSectionViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
