/*
 * Member injector for TopNewsViewModel that sets only the tracker, using ControllerViewModel's
 * setter. It performs the same step that TopNewsViewModel_Factory.get does after construction.
 */
package com.selvivex.ui.news.topnews;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopNewsViewModel_MembersInjector implements MembersInjector<TopNewsViewModel> {
  private final Provider trackerProvider;

  private TopNewsViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TopNewsViewModel> create(Provider trackerProvider) {
    return new TopNewsViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TopNewsViewModel instance) {
    // The provider is read on each call, so repeated injection can replace the tracker with a
    // different instance if the binding is not shared.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
