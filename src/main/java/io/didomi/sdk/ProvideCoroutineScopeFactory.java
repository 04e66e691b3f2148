package io.didomi.sdk;

/**
 * This factory holds no state, so one shared instance serves all callers.
 */
public final class ProvideCoroutineScopeFactory implements xg.d_2 {
  public static ProvideCoroutineScopeFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public kotlinx.coroutines.i0_2 get() {
    return provideScope();
  }

  public static kotlinx.coroutines.i0_2 provideScope() {
    return (kotlinx.coroutines.i0_2) xg.c_2.c(DispatcherProvider.INSTANCE.getDefaultDispatcher());
  }

  /**
   * The holder class is loaded, and INSTANCE created, only on the first call to getInstance.
   */
  public static final class InstanceHolder {
    static final ProvideCoroutineScopeFactory INSTANCE = new ProvideCoroutineScopeFactory();
  }
}
