package com.selvivex.ui;

import android.content.Context;

import providers.DependencyProvider;

/**
 * Each get() builds a new ElroNexManager, reading the Context from contextProvider at call time
 * rather than when the factory is created.
 */
public final class ElroNexManager_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  @Override
  public ElroNexManager get() {
    return newInstance((Context) contextProvider.get());
  }

  private ElroNexManager_Factory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ElroNexManager_Factory create(DependencyProvider contextProvider) {
    return new ElroNexManager_Factory(contextProvider);
  }

  public static ElroNexManager newInstance(Context context) {
    return new ElroNexManager(context);
  }
}
