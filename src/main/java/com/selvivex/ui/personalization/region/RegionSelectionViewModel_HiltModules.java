/*
 * Groups the two modules for RegionSelectionViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a constant value for it.
 */
package com.selvivex.ui.personalization.region;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link RegionSelectionViewModel}.
 */
public final class RegionSelectionViewModel_HiltModules {
  private RegionSelectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it declares only that a RegionSelectionViewModel is offered as a
     * ViewModel.
     */
    public abstract ViewModel binds(RegionSelectionViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Constant true, with no dependencies.
      return true;
    }
  }
}
