/*
 * Exposes KeyModule.provide as a Provider of Boolean. create returns one shared instance from
 * InstanceHolder, and get returns the boxed constant, which is true on every call.
 */
package com.selvivex.ui.article.diashow.overview;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiashowOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiashowOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiashowOverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final DiashowOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiashowOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
