/*
 * Supplies KeyModule.provide's value, which is true, as a Boolean through one shared factory
 * instance.
 */
package com.selvivex.ui.personalization.sort;

import javax.inject.Provider;

public final class OnboardingSortViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide.
    return provide();
  }

  public static OnboardingSortViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded and its instance built on first access, so every create call
    // returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingSortViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final OnboardingSortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingSortViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
