package com.selvivex.ui.region;

import javax.inject.Provider;

public final class RegionViewModel_State_Factory implements Provider<RegionViewModel.State> {
  @Override
  public RegionViewModel.State get() {
    return newInstance();
  }

  public static RegionViewModel_State_Factory create() {
    // One shared factory is created on first create() through the holder. get() still returns Provider
    // new State on each call.
    return InstanceHolder.INSTANCE;
  }

  public static RegionViewModel.State newInstance() {
    return new RegionViewModel.State();
  }

  public static final class InstanceHolder {
    public static final RegionViewModel_State_Factory INSTANCE = new RegionViewModel_State_Factory();
  }
}
