/*
 * Supplies KeyModule's constant true as a boxed Boolean through one shared factory.
 */
package com.selvivex.ui.club;

import javax.inject.Provider;

public final class ClubViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClubViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create call, so INSTANCE is built once, lazily, under
   * the JVM's class-initialization locking.
   */
  public static final class InstanceHolder {
    static final ClubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClubViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
