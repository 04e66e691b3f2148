/*
 * Groups two nested holders for CommentViewModel: one binds it as a ViewModel, and the other's
 * provide always returns true.
 */
package com.selvivex.ui.comments;

import androidx.lifecycle.ViewModel;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CommentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
