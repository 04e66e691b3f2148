package com.selvivex.ui.article.diashow.detail;

import android.content.Context;

import xg.e_2;

public final class DiashowPagerAdapter_Factory implements e_2 {
  private final e_2 contextProvider;

  @Override
  public DiashowPagerAdapter get() {
    return newInstance((Context) contextProvider.get());
  }

  private DiashowPagerAdapter_Factory(e_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DiashowPagerAdapter_Factory create(e_2 contextProvider) {
    return new DiashowPagerAdapter_Factory(contextProvider);
  }

  public static DiashowPagerAdapter newInstance(Context context) {
    return new DiashowPagerAdapter(context);
  }
}
