/*
 * Provider that always returns true, boxed, by delegating to
 * MyAppViewModel_HiltModules.KeyModule.provide().
 */
package com.selvivex.ui.myapp;

import javax.inject.Provider;

public final class MyAppViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so every create() call returns the same
    // single instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAppViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MyAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAppViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
