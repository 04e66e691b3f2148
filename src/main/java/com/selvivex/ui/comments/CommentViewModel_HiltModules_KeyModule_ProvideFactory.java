/*
 * Returns KeyModule's constant true, boxed as a Boolean, from a single shared factory object.
 */
package com.selvivex.ui.comments;

import javax.inject.Provider;

public final class CommentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, on the first create call, since the holder class initializes only
   * then.
   */
  public static final class InstanceHolder {
    static final CommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
