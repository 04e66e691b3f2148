package io.didomi.sdk;

/**
 * Each get() builds a new BitmapLoader from whatever scope the source provider returns at that
 * moment.
 */
public final class CoroutineScopeProvider2 implements xg.d_2 {
  private final xg.d_2 sourceProvider;

  @Override
  public BitmapLoader get() {
    return newInstance((kotlinx.coroutines.i0_2) sourceProvider.get());
  }

  public static CoroutineScopeProvider2 create(xg.d_2 sourceProvider) {
    return new CoroutineScopeProvider2(sourceProvider);
  }

  public static BitmapLoader newInstance(kotlinx.coroutines.i0_2 coroutineScope) {
    return new BitmapLoader(coroutineScope);
  }

  public CoroutineScopeProvider2(xg.d_2 sourceProvider) {
    this.sourceProvider = sourceProvider;
  }
}
