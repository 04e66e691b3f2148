/*
 * Supplies DidomiInitializeParameters by reading getParameters from an InitializationDependencies
 * module. get and the static provideParameters return the same thing, and checkNotNullFromProvides
 * throws NullPointerException if the module returns null.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DidomiInitializeParametersFactory implements Provider {
  private final InitializationDependencies module;

  public DidomiInitializeParametersFactory(InitializationDependencies module) {
    this.module = module;
  }

  @Override
  public DidomiInitializeParameters get() {
    return provideParameters(module);
  }

  public static DidomiInitializeParametersFactory create(InitializationDependencies module) {
    return new DidomiInitializeParametersFactory(module);
  }

  public static DidomiInitializeParameters provideParameters(InitializationDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getParameters());
  }
}
