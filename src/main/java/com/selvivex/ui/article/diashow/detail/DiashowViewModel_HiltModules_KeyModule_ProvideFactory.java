/*
 * Exposes the constant true value from KeyModule as a Provider, using one lazily created shared
 * instance.
 */
package com.selvivex.ui.article.diashow.detail;

import javax.inject.Provider;

public final class DiashowViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  /**
   * Autoboxes the primitive returned by provide into a Boolean, so this always returns
   * Boolean.TRUE.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiashowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiashowViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DiashowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiashowViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
