/*
 * Supplies FeedbackViewModel.State objects. The factory has no dependencies, so one shared factory
 * is kept in a lazily loaded holder class, while each get() call still builds a new State.
 */
package com.selvivex.ui.feedback.activity;

import javax.inject.Provider;

public final class FeedbackViewModel_State_Factory implements Provider<FeedbackViewModel.State> {
  @Override
  public FeedbackViewModel.State get() {
    return newInstance();
  }

  public static FeedbackViewModel_State_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackViewModel.State newInstance() {
    return new FeedbackViewModel.State();
  }

  public static final class InstanceHolder {
    public static final FeedbackViewModel_State_Factory INSTANCE = new FeedbackViewModel_State_Factory();
  }
}
