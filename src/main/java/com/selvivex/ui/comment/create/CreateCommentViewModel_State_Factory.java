/*
 * Supplies CreateCommentViewModel.State objects through a Provider; get() and newInstance() each
 * construct a fresh state, and create() returns the one shared factory held by InstanceHolder.
 */
package com.selvivex.ui.comment.create;

import javax.inject.Provider;

public final class CreateCommentViewModel_State_Factory implements Provider<CreateCommentViewModel.State> {
  @Override
  public CreateCommentViewModel.State get() {
    return newInstance();
  }

  public static CreateCommentViewModel_State_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateCommentViewModel.State newInstance() {
    return new CreateCommentViewModel.State();
  }

  public static final class InstanceHolder {
    public static final CreateCommentViewModel_State_Factory INSTANCE = new CreateCommentViewModel_State_Factory();
  }
}
