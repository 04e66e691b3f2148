/*
 * Groups the two Hilt modules that register CurrentIssueViewModel. BindsModule binds it as a
 * ViewModel, and KeyModule supplies a constant true marker for its key.
 */
package com.selvivex.ui.epaper.current;

import androidx.lifecycle.ViewModel;

public final class CurrentIssueViewModel_HiltModules {
  private CurrentIssueViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CurrentIssueViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
