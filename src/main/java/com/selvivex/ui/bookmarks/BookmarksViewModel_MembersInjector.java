/*
 * Sets the tracker on an existing BookmarksViewModel for member injection. injectMembers draws one
 * Tracker from the stored provider per call and delegates the assignment to
 * ControllerViewModel_MembersInjector.injectTracker, which takes the view model as a
 * ControllerViewModel.
 */
package com.selvivex.ui.bookmarks;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  public void injectMembers(Object instance) {
    injectMembers((BookmarksViewModel) instance);
  }

  public void injectMembers(BookmarksViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private BookmarksViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(Provider trackerProvider) {
    return new BookmarksViewModel_MembersInjector(trackerProvider);
  }
}
