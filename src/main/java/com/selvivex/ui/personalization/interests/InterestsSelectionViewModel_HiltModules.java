/*
 * Groups two holders keyed to InterestsSelectionViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule supplies a constant flag.
 */
package com.selvivex.ui.personalization.interests;

import androidx.lifecycle.ViewModel;

public final class InterestsSelectionViewModel_HiltModules {
  private InterestsSelectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InterestsSelectionViewModel vm);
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
