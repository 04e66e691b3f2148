/*
 * Provider for the KeyModule value. get and provide both forward to
 * RegionSelectionViewModel_HiltModules.KeyModule.provide, which returns true. create always
 * returns the one shared instance in InstanceHolder.
 */
package com.selvivex.ui.personalization.region;

import javax.inject.Provider;

public final class RegionSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegionSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegionSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder, so INSTANCE is built when create first touches it, and Java class
   * initialization makes that happen once across threads.
   */
  public static final class InstanceHolder {
    static final RegionSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegionSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
