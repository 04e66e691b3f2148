package com.selvivex.ui;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new ElroNexManager, reading the Context from contextProvider at call time
 * rather than when the factory is created.
 */
public final class ElroNexManager_Factory implements Provider {
  private final Provider contextProvider;

  @Override
  public ElroNexManager get() {
    return newInstance((Context) contextProvider.get());
  }

  private ElroNexManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ElroNexManager_Factory create(Provider contextProvider) {
    return new ElroNexManager_Factory(contextProvider);
  }

  public static ElroNexManager newInstance(Context context) {
    return new ElroNexManager(context);
  }
}
