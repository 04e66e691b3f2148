package com.selvivex.ui.comments;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Injects only the tracker; the other dependencies arrive through the CommentViewModel
 * constructor.
 */
public final class CommentViewModel_MembersInjector implements a_2<CommentViewModel> {
  private final e_2<Tracker> trackerProvider;

  private CommentViewModel_MembersInjector(e_2<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static a_2<CommentViewModel> create(e_2<Tracker> trackerProvider) {
    return new CommentViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CommentViewModel instance) {
    // Overwrites any tracker already set, for example by CommentViewModel_Factory.get.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
