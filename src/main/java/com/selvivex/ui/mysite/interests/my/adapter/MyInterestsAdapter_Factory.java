package com.selvivex.ui.mysite.interests.my.adapter;

import com.selvivex.data.provider.InterestProvider;

import javax.inject.Provider;

/**
 * Each get() builds a new MyInterestsAdapter from a freshly requested InterestProvider. Nothing is
 * cached here, so callers never share an adapter through this class.
 */
public final class MyInterestsAdapter_Factory implements Provider<MyInterestsAdapter> {
  public final Provider<InterestProvider> providerProvider;

  public MyInterestsAdapter_Factory(Provider<InterestProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public MyInterestsAdapter get() {
    return newInstance(providerProvider.get());
  }

  public static MyInterestsAdapter_Factory create(Provider<InterestProvider> providerProvider) {
    return new MyInterestsAdapter_Factory(providerProvider);
  }

  public static MyInterestsAdapter newInstance(InterestProvider provider) {
    return new MyInterestsAdapter(provider);
  }
}
