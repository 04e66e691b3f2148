/*
 * Holds two Hilt modules for BookmarksViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide always returns true as the entry for its key.
 */
package com.selvivex.ui.bookmarks;

import androidx.lifecycle.ViewModel;

public final class BookmarksViewModel_HiltModules {
  private BookmarksViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BookmarksViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
