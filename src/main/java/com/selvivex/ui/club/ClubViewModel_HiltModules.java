/*
 * Groups two nested holders for ClubViewModel, one binding it as a ViewModel and one whose provide
 * always returns true.
 */
package com.selvivex.ui.club;

import androidx.lifecycle.ViewModel;

public final class ClubViewModel_HiltModules {
  private ClubViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ClubViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
