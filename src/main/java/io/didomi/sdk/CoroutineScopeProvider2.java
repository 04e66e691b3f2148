/*
 * Provider that builds a new BitmapLoader on each get, passing it the CoroutineDispatcher from the
 * wrapped raw Provider; a value of another type fails the cast with ClassCastException.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeProvider2 implements Provider {
  private final Provider sourceProvider;

  @Override
  public BitmapLoader get() {
    return newInstance((CoroutineDispatcher) sourceProvider.get());
  }

  public static CoroutineScopeProvider2 create(Provider sourceProvider) {
    return new CoroutineScopeProvider2(sourceProvider);
  }

  public static BitmapLoader newInstance(CoroutineDispatcher coroutineScope) {
    return new BitmapLoader(coroutineScope);
  }

  public CoroutineScopeProvider2(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }
}
