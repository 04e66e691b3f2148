/*
 * Single shared provider for KeyModule's flag. create() always returns the instance in
 * InstanceHolder, and get() boxes provide()'s constant true as a Boolean.
 */
package com.selvivex.ui.personalization.pushselection;

import javax.inject.Provider;

public final class PushSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PushSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PushSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first touches this holder, and the JVM's class
   * initialization makes that happen once.
   */
  public static final class InstanceHolder {
    static final PushSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
