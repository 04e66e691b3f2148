/*
 * Sets the state and tracker on an existing CreateCommentViewModel, asking both providers again on
 * each injectMembers call and applying the same two steps CreateCommentViewModel_Factory.get()
 * runs after construction.
 */
package com.selvivex.ui.comment.create;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class CreateCommentViewModel_MembersInjector implements MembersInjector<CreateCommentViewModel> {
  public final Provider<CreateCommentViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public CreateCommentViewModel_MembersInjector(Provider<CreateCommentViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CreateCommentViewModel instance) {
    // State goes first, then tracker, matching the factory's order; both go through the shared
    // base helpers.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<CreateCommentViewModel> create(Provider<CreateCommentViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new CreateCommentViewModel_MembersInjector(stateProvider, trackerProvider);
  }
}
