/*
 * Groups the two binding holders for EpaperSearchViewModel: an abstract binding to the base
 * ViewModel type, and a key flag.
 */
package com.selvivex.ui.epaper.search;

import androidx.lifecycle.ViewModel;

public final class EpaperSearchViewModel_HiltModules {
  private EpaperSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares that an EpaperSearchViewModel serves as a ViewModel; there is no body, only the
     * type relation.
     */
    public abstract ViewModel binds(EpaperSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always returns true; the value only marks the key as present.
      return true;
    }
  }
}
