package com.selvivex.ui.mysite.interests.my.adapter;

import javax.inject.Provider;

/**
 * Each get() builds a new MyInterestsAdapter. Nothing is cached here, so callers never share an
 * adapter through this class.
 */
public final class MyInterestsAdapter_Factory implements Provider<MyInterestsAdapter> {
  @Override
  public MyInterestsAdapter get() {
    return newInstance();
  }

  public static MyInterestsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyInterestsAdapter newInstance() {
    return new MyInterestsAdapter();
  }

  public static final class InstanceHolder {
    public static final MyInterestsAdapter_Factory INSTANCE = new MyInterestsAdapter_Factory();
  }
}
