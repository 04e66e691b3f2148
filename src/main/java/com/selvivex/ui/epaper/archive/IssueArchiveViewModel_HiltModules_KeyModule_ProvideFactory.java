/*
 * Supplies the KeyModule flag, which is always true, from one shared factory instance.
 */
package com.selvivex.ui.epaper.archive;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssueArchiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first use, so the single instance is created lazily and every
    // create call returns it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssueArchiveViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final IssueArchiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueArchiveViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
