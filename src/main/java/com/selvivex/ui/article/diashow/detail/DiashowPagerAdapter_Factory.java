/*
 * Creates DiashowPagerAdapter instances from a Context provider: each get call fetches the current
 * Context and builds a new adapter. newInstance can also be called directly with a Context, which
 * skips the provider.
 */
package com.selvivex.ui.article.diashow.detail;

import android.content.Context;

import javax.inject.Provider;

public final class DiashowPagerAdapter_Factory implements Provider {
  private final Provider contextProvider;

  @Override
  public DiashowPagerAdapter get() {
    return newInstance((Context) contextProvider.get());
  }

  private DiashowPagerAdapter_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DiashowPagerAdapter_Factory create(Provider contextProvider) {
    return new DiashowPagerAdapter_Factory(contextProvider);
  }

  public static DiashowPagerAdapter newInstance(Context context) {
    return new DiashowPagerAdapter(context);
  }
}
