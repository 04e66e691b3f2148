/*
 * Supplies the constant flag from the view model's KeyModule as a Provider. A single shared
 * factory instance is reused for every request.
 */
package com.selvivex.ui.epaper.search;

import javax.inject.Provider;

public final class EpaperSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpaperSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held by InstanceHolder. That instance is created when the holder
    // class is first initialized, so no locking is needed here.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide(), which returns true, so get() yields Boolean.TRUE on every
   * call.
   */
  public static boolean provide() {
    return EpaperSearchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EpaperSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpaperSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
