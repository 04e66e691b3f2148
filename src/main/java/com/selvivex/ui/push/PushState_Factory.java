/*
 * Supplies PushState, which takes no dependencies: create() hands out one shared factory held by
 * InstanceHolder, while get() builds a new PushState on each call.
 */
package com.selvivex.ui.push;

import javax.inject.Provider;

public final class PushState_Factory implements Provider<PushState> {
  @Override
  public PushState get() {
    return newInstance();
  }

  public static PushState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushState newInstance() {
    return new PushState();
  }

  public static final class InstanceHolder {
    public static final PushState_Factory INSTANCE = new PushState_Factory();
  }
}
