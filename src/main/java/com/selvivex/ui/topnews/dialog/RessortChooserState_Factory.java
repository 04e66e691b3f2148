/*
 * Supplies RessortChooserState objects through one shared factory that has no dependencies, and
 * every get() call builds a new state object.
 */
package com.selvivex.ui.topnews.dialog;

import javax.inject.Provider;

public final class RessortChooserState_Factory implements Provider<RessortChooserState> {
  @Override
  public RessortChooserState get() {
    return newInstance();
  }

  public static RessortChooserState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RessortChooserState newInstance() {
    return new RessortChooserState();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final RessortChooserState_Factory INSTANCE = new RessortChooserState_Factory();
  }
}
