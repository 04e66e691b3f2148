/*
 * Holds the bind and key module classes for IssueArchiveViewModel; every constructor is private.
 */
package com.selvivex.ui.epaper.archive;

import androidx.lifecycle.ViewModel;

public final class IssueArchiveViewModel_HiltModules {
  private IssueArchiveViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IssueArchiveViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true and takes no input.
     */
    public static boolean provide() {
      return true;
    }
  }
}
