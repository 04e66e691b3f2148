/*
 * Exposes KeyModule.provide() as a Provider: get() boxes its result, which is always true, and
 * create() returns a single instance from InstanceHolder shared by all callers.
 */
package com.selvivex.ui.article;

import javax.inject.Provider;

public final class ArticleFragmentControllerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE on each call.
    return provide();
  }

  public static ArticleFragmentControllerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleFragmentControllerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ArticleFragmentControllerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleFragmentControllerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
