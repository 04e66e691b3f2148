/*
 * Exposes NewsViewModel_HiltModules.KeyModule.provide() as a Provider<Boolean>; get() always boxes
 * true.
 */
package com.selvivex.ui.news;

import dagger.internal.Provider;

public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single factory is built on first use of create(), made thread-safe by class
   * initialization.
   */
  public static final class InstanceHolder {
    static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
