/*
 * Supplies CommentListItemViewModel.CommentState objects through a Provider, and get() and
 * newInstance() each build a fresh state with the no-argument constructor, so no state object is
 * shared between callers.
 */
package com.selvivex.ui.comment.adapter;

import javax.inject.Provider;

public final class CommentListItemViewModel_CommentState_Factory implements Provider<CommentListItemViewModel.CommentState> {
  @Override
  public CommentListItemViewModel.CommentState get() {
    return newInstance();
  }

  public static CommentListItemViewModel_CommentState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentListItemViewModel.CommentState newInstance() {
    return new CommentListItemViewModel.CommentState();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so create() returns one shared
   * factory, which keeps no fields.
   */
  public static final class InstanceHolder {
    public static final CommentListItemViewModel_CommentState_Factory INSTANCE = new CommentListItemViewModel_CommentState_Factory();
  }
}
