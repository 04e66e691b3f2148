package com.selvivex.ui.epaper.archive;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import members.MembersInjector;

import providers.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueArchiveViewModel_MembersInjector implements MembersInjector<IssueArchiveViewModel> {
  private final DependencyProvider trackerProvider;

  private IssueArchiveViewModel_MembersInjector(DependencyProvider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(DependencyProvider trackerProvider) {
    return new IssueArchiveViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(IssueArchiveViewModel instance) {
    // Only Tracker is injected, through the ControllerViewModel injector. This is the same step
    // IssueArchiveViewModel_Factory.get() performs after construction.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
