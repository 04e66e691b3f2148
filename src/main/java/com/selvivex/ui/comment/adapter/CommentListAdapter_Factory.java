/*
 * Supplies CommentListAdapter objects through a Provider; the one shared factory builds a fresh
 * adapter on every get(), because newInstance() calls the no-argument constructor each time.
 */
package com.selvivex.ui.comment.adapter;

import javax.inject.Provider;

public final class CommentListAdapter_Factory implements Provider<CommentListAdapter> {
  @Override
  public CommentListAdapter get() {
    return newInstance();
  }

  public static CommentListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentListAdapter newInstance() {
    return new CommentListAdapter();
  }

  public static final class InstanceHolder {
    public static final CommentListAdapter_Factory INSTANCE = new CommentListAdapter_Factory();
  }
}
