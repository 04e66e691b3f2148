/*
 * Groups the two binding holders for FeedbackViewModel: an abstract binding to the base ViewModel
 * type, and a key flag.
 */
package com.selvivex.ui.feedback;

import androidx.lifecycle.ViewModel;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares that a FeedbackViewModel serves as a ViewModel; there is no body, only the type
     * relation.
     */
    public abstract ViewModel binds(FeedbackViewModel vm);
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
