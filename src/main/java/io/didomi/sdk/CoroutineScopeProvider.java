package io.didomi.sdk;

public final class CoroutineScopeProvider implements xg.d_2 {
  /**
   * Class initialization creates INSTANCE lazily and once, on the first getInstance call.
   */
  public static final class SingletonHolder {
    static final CoroutineScopeProvider INSTANCE = new CoroutineScopeProvider();
  }

  public static CoroutineScopeProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Built from the IO dispatcher on every call.
   */
  public static kotlinx.coroutines.i0_2 provideScope() {
    return (kotlinx.coroutines.i0_2) xg.c_2.c(DispatcherProvider.INSTANCE.getIoDispatcher());
  }

  @Override
  public kotlinx.coroutines.i0_2 get() {
    return provideScope();
  }
}
