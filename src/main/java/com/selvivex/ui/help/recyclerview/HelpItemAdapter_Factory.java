/*
 * HelpItemAdapter needs no dependencies, so create() hands out one shared factory from
 * InstanceHolder, made when that holder class is first used; get() still builds a new adapter on
 * every call.
 */
package com.selvivex.ui.help.recyclerview;

import javax.inject.Provider;

public final class HelpItemAdapter_Factory implements Provider {
  @Override
  public HelpItemAdapter get() {
    return newInstance();
  }

  public static HelpItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpItemAdapter newInstance() {
    return new HelpItemAdapter();
  }

  public static final class InstanceHolder {
    public static final HelpItemAdapter_Factory INSTANCE = new HelpItemAdapter_Factory();
  }
}
