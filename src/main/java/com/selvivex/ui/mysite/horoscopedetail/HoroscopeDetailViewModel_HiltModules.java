/*
 * Holds the injection-graph entries for HoroscopeDetailViewModel: BindsModule binds it as a
 * ViewModel, and KeyModule marks its key as present.
 */
package com.selvivex.ui.mysite.horoscopedetail;

import androidx.lifecycle.ViewModel;

public final class HoroscopeDetailViewModel_HiltModules {
  private HoroscopeDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete ViewModel to the ViewModel type, so it can be looked up by class key.
     */
    public abstract ViewModel binds(HoroscopeDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
