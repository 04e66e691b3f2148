/*
 * Stateless Dagger provider for the default CoroutineDispatcher, taken from
 * DispatcherProvider.INSTANCE on each get call.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvideCoroutineScopeFactory implements Provider {
  public static ProvideCoroutineScopeFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideScope();
  }

  public static CoroutineDispatcher provideScope() {
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getDefaultDispatcher());
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first used, which getInstance
   * triggers.
   */
  public static final class InstanceHolder {
    static final ProvideCoroutineScopeFactory INSTANCE = new ProvideCoroutineScopeFactory();
  }
}
