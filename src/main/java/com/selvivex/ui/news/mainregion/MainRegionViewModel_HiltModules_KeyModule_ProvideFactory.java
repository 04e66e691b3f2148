/*
 * Exposes KeyModule's constant true as a Provider. create always returns one shared instance,
 * built by the JVM when InstanceHolder is first used. get returns the boolean boxed as a Boolean.
 */
package com.selvivex.ui.news.mainregion;

import javax.inject.Provider;

public final class MainRegionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainRegionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainRegionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MainRegionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainRegionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
