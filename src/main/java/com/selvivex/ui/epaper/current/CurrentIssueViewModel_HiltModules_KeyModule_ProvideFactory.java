/*
 * Supplies KeyModule's constant true as a Provider<Boolean>. create returns a single shared
 * instance held in a nested holder class. The JVM initializes that class on first access, so no
 * locking is needed.
 */
package com.selvivex.ui.epaper.current;

import javax.inject.Provider;

public final class CurrentIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrentIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrentIssueViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CurrentIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentIssueViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
