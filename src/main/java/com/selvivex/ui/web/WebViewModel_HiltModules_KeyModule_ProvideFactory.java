/*
 * Wraps KeyModule's constant true in a Provider. create() always returns one shared instance, and
 * get() boxes the value on each call.
 */
package com.selvivex.ui.web;

import javax.inject.Provider;

public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create() call, through class initialization of this holder.
   */
  public static final class InstanceHolder {
    static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
