/*
 * Sets the tracker, the one field-injected member of CommentViewModel, on an instance made
 * elsewhere.
 */
package com.selvivex.ui.comments;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentViewModel_MembersInjector implements MembersInjector<CommentViewModel> {
  private final Provider<Tracker> trackerProvider;

  private CommentViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CommentViewModel> create(Provider<Tracker> trackerProvider) {
    return new CommentViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CommentViewModel instance) {
    // Uses ControllerViewModel_MembersInjector, the same setter CommentViewModel_Factory.get
    // calls, so both construction paths end with the tracker set.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
