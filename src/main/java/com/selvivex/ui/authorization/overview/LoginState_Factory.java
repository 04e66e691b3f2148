/*
 * Creates LoginState objects with no arguments. create() returns a single shared factory kept in
 * InstanceHolder, and each get() builds a new state.
 */
package com.selvivex.ui.authorization.overview;

import javax.inject.Provider;

public final class LoginState_Factory implements Provider<LoginState> {
  @Override
  public LoginState get() {
    return newInstance();
  }

  public static LoginState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginState newInstance() {
    return new LoginState();
  }

  public static final class InstanceHolder {
    public static final LoginState_Factory INSTANCE = new LoginState_Factory();
  }
}
