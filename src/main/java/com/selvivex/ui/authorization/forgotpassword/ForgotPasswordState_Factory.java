/*
 * Creates ForgotPasswordState objects with no arguments. create() returns one shared factory,
 * while get() builds a new state on each call.
 */
package com.selvivex.ui.authorization.forgotpassword;

import javax.inject.Provider;

public final class ForgotPasswordState_Factory implements Provider<ForgotPasswordState> {
  @Override
  public ForgotPasswordState get() {
    return newInstance();
  }

  public static ForgotPasswordState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgotPasswordState newInstance() {
    return new ForgotPasswordState();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first used.
     */
    public static final ForgotPasswordState_Factory INSTANCE = new ForgotPasswordState_Factory();
  }
}
