/*
 * Field injector for IssueArchiveViewModel that only sets the Tracker inherited from
 * ControllerViewModel, delegating to that base class's static setter.
 */
package com.selvivex.ui.epaper.archive;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueArchiveViewModel_MembersInjector implements MembersInjector<IssueArchiveViewModel> {
  private final Provider trackerProvider;

  private IssueArchiveViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(Provider trackerProvider) {
    return new IssueArchiveViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(IssueArchiveViewModel instance) {
    // Fetches a tracker per call; the factory sets this same field itself after construction.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
