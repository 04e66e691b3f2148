/*
 * Builds a LoginValidator from a Context. The Context is taken from its provider on each get()
 * call, and each call constructs a new validator.
 */
package com.selvivex.ui.authorization.overview;

import android.content.Context;

import javax.inject.Provider;

public final class LoginValidator_Factory implements Provider<LoginValidator> {
  public final Provider<Context> contextProvider;

  public LoginValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginValidator get() {
    return newInstance(contextProvider.get());
  }

  public static LoginValidator_Factory create(Provider<Context> contextProvider) {
    return new LoginValidator_Factory(contextProvider);
  }

  /**
   * Direct path for callers that already have a Context; get() delegates here.
   */
  public static LoginValidator newInstance(Context context) {
    return new LoginValidator(context);
  }
}
