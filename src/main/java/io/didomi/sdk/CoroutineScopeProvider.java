/*
 * Hands out the IO dispatcher from DispatcherProvider as a CoroutineDispatcher binding, through
 * one shared provider instance held lazily in SingletonHolder.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeProvider implements Provider {
  public static final class SingletonHolder {
    static final CoroutineScopeProvider INSTANCE = new CoroutineScopeProvider();
  }

  public static CoroutineScopeProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideScope() {
    // Throws NullPointerException if the dispatcher getter returns null, rather than passing null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getIoDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideScope();
  }
}
