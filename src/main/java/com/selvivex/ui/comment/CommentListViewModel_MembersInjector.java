/*
 * Injects the CommentsState and the Tracker into an already constructed CommentListViewModel,
 * repeating the two post-construction steps of the factory's get() in the same order. Each
 * injection resolves both providers again.
 */
package com.selvivex.ui.comment;

import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListViewModel_MembersInjector implements MembersInjector<CommentListViewModel> {
  public final Provider<CommentListViewModel.CommentsState> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public CommentListViewModel_MembersInjector(Provider<CommentListViewModel.CommentsState> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CommentListViewModel> create(Provider<CommentListViewModel.CommentsState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new CommentListViewModel_MembersInjector(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(CommentListViewModel instance) {
    // The state is assigned first and the tracker second, as in
    // CommentListViewModel_Factory.get().
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    // Both calls go to the state view model injector, which also handles the tracker.
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
