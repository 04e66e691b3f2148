/*
 * Sets the tracker on a DiashowItemViewModel created outside its factory. It delegates to the base
 * view model's static tracker injector and calls the provider's get once per injectMembers call.
 */
package com.selvivex.ui.article.diashow.overview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DiashowItemViewModel_MembersInjector implements MembersInjector<DiashowItemViewModel> {
  public final Provider<Tracker> trackerProvider;

  public DiashowItemViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DiashowItemViewModel> create(Provider<Tracker> trackerProvider) {
    return new DiashowItemViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(DiashowItemViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
