/*
 * Injects fields into an existing CurrentIssueViewModel. Its only step sets the tracker inherited
 * from ControllerViewModel, delegating to that class's injector with the value from the single
 * stored Provider.
 */
package com.selvivex.ui.epaper.current;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentIssueViewModel_MembersInjector implements MembersInjector<CurrentIssueViewModel> {
  private final Provider tracker;

  private CurrentIssueViewModel_MembersInjector(Provider tracker) {
    this.tracker = tracker;
  }

  @Override
  public void injectMembers(CurrentIssueViewModel instance) {
    // The tracker is read again from the Provider on every call.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) tracker.get());
  }

  public static MembersInjector<CurrentIssueViewModel> create(Provider tracker) {
    return new CurrentIssueViewModel_MembersInjector(tracker);
  }
}
