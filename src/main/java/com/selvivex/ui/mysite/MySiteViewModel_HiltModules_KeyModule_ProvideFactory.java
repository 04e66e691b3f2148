/*
 * Provider whose get() always yields true, boxed, via
 * MySiteViewModel_HiltModules.KeyModule.provide().
 */
package com.selvivex.ui.mysite;

import javax.inject.Provider;

public final class MySiteViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySiteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held in InstanceHolder, which the JVM creates on its first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySiteViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MySiteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySiteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
