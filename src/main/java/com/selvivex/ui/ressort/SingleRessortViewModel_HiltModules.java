/*
 * Holds the bindings for SingleRessortViewModel: BindsModule maps it to ViewModel, and KeyModule's
 * provide always returns true.
 */
package com.selvivex.ui.ressort;

import androidx.lifecycle.ViewModel;

public final class SingleRessortViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SingleRessortViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  /**
   * Private constructor; the class only groups the nested holders.
   */
  private SingleRessortViewModel_HiltModules() {
  }
}
