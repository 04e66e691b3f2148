/*
 * Supplies NoOpViewModel instances through one shared factory: create returns the instance that
 * the holder class builds on first use, and each get builds a fresh view model with no
 * dependencies.
 */
package com.selvivex.ui.base.viewmodel;

import javax.inject.Provider;

public final class NoOpViewModel_Factory implements Provider {
  @Override
  public NoOpViewModel get() {
    return newInstance();
  }

  public static NoOpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpViewModel newInstance() {
    return new NoOpViewModel();
  }

  public static final class InstanceHolder {
    static final NoOpViewModel_Factory INSTANCE = new NoOpViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
