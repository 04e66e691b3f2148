/*
 * Groups the two modules for PersonalizationViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule supplies a constant value for it.
 */
package com.selvivex.ui.personalization.regioninterestselector;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link PersonalizationViewModel}.
 */
public final class PersonalizationViewModel_HiltModules {
  private PersonalizationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it declares only that a PersonalizationViewModel is offered as a
     * ViewModel.
     */
    public abstract ViewModel binds(PersonalizationViewModel viewModel);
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
