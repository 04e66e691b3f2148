/*
 * Supplies DiashowItemAdapter instances through the javax.inject Provider interface: create
 * returns one shared factory held in InstanceHolder, while get and newInstance each build a new
 * adapter with no arguments.
 */
package com.selvivex.ui.article.diashow.overview;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiashowItemAdapter_Factory implements Provider {
  @Override
  public DiashowItemAdapter get() {
    return newInstance();
  }

  public static DiashowItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiashowItemAdapter newInstance() {
    return new DiashowItemAdapter();
  }

  public static final class InstanceHolder {
    static final DiashowItemAdapter_Factory INSTANCE = new DiashowItemAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
