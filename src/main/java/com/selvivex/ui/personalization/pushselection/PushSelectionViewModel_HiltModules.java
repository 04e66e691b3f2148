/*
 * Groups two holders keyed to PushSelectionViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies a constant flag.
 */
package com.selvivex.ui.personalization.pushselection;

import androidx.lifecycle.ViewModel;

// modul für hilt
public final class PushSelectionViewModel_HiltModules {
  private PushSelectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PushSelectionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; no input changes it.
     */
    public static boolean provide() {
      return true;
    }
  }
}
