/*
 * Exposes KeyModule.provide() as a Provider<Boolean>; get() boxes its result, which is always
 * true.
 */
package com.selvivex.ui.mysite.horoscopedetail;

import dagger.internal.Provider;

public final class HoroscopeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HoroscopeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HoroscopeDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built when this class is first used by create(), and JVM class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    static final HoroscopeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HoroscopeDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
