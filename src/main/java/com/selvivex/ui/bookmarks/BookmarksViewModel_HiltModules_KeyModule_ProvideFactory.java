/*
 * Exposes BookmarksViewModel_HiltModules.KeyModule.provide as a Provider. create returns one
 * shared instance, built when the holder class is first touched, and get boxes the constant true
 * into a Boolean on every call.
 */
package com.selvivex.ui.bookmarks;

import javax.inject.Provider;

public final class BookmarksViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarksViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BookmarksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarksViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
