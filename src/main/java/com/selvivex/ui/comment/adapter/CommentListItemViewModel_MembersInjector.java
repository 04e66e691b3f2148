/*
 * Sets the state and tracker on a CommentListItemViewModel that already exists, asking each
 * provider for a value on every injectMembers call. It performs the same two steps that
 * CommentListItemViewModel_Factory.get() runs after construction, delegating to the shared
 * BaseStateViewModel_MembersInjector helpers.
 */
package com.selvivex.ui.comment.adapter;

import javax.inject.Provider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class CommentListItemViewModel_MembersInjector implements MembersInjector<CommentListItemViewModel> {
  public final Provider<CommentListItemViewModel.CommentState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public CommentListItemViewModel_MembersInjector(Provider<CommentListItemViewModel.CommentState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CommentListItemViewModel instance) {
    // State is set before tracker, the same order the factory uses.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<CommentListItemViewModel> create(Provider<CommentListItemViewModel.CommentState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new CommentListItemViewModel_MembersInjector(stateProvider, trackerProvider);
  }
}
