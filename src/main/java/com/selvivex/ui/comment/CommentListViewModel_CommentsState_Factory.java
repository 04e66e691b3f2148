/*
 * Supplies CommentListViewModel.CommentsState objects, which need no dependencies; get() returns a
 * new state on each call, while the factory itself is one shared instance.
 */
package com.selvivex.ui.comment;

import javax.inject.Provider;

public final class CommentListViewModel_CommentsState_Factory implements Provider<CommentListViewModel.CommentsState> {
  @Override
  public CommentListViewModel.CommentsState get() {
    return newInstance();
  }

  public static CommentListViewModel_CommentsState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentListViewModel.CommentsState newInstance() {
    return new CommentListViewModel.CommentsState();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, relying
   * on JVM class initialization.
   */
  public static final class InstanceHolder {
    public static final CommentListViewModel_CommentsState_Factory INSTANCE = new CommentListViewModel_CommentsState_Factory();
  }
}
