/*
 * Supplies KeyModule.provide's value, which is true, as a Boolean through one shared factory
 * instance.
 */
package com.selvivex.ui.ressort;

import javax.inject.Provider;

public final class SingleRessortViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static SingleRessortViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access and builds the instance once, so every call
    // returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SingleRessortViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SingleRessortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleRessortViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
