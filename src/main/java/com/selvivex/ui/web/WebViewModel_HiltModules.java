/*
 * Groups WebViewModel's Hilt modules. BindsModule binds it as a ViewModel, and KeyModule supplies
 * a constant true entry.
 */
package com.selvivex.ui.web;

import androidx.lifecycle.ViewModel;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
