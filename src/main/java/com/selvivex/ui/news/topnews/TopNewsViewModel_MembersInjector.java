package com.selvivex.ui.news.topnews;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import injection.MembersInjector;

import providers.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopNewsViewModel_MembersInjector implements MembersInjector<TopNewsViewModel> {
  private final DependencyProvider trackerProvider;

  private TopNewsViewModel_MembersInjector(DependencyProvider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TopNewsViewModel> create(DependencyProvider trackerProvider) {
    return new TopNewsViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TopNewsViewModel instance) {
    // Takes a fresh tracker from the provider on every call. It overwrites any tracker set before.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
