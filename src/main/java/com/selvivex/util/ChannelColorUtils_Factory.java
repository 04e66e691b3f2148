/*
 * Builds ChannelColorUtils instances on demand as a javax.inject Provider that holds one provider
 * per constructor dependency. Each get() call pulls values from all three providers and passes
 * them to newInstance, so whether instances are shared depends on those providers. The static
 * create() wraps providers into a factory, and newInstance() builds directly from ready values.
 */
package com.selvivex.util;

import android.content.res.Resources;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RessortProvider;

import javax.inject.Provider;

public final class ChannelColorUtils_Factory implements Provider<ChannelColorUtils> {
  public final Provider<InterestProvider> interestProvider;

  public final Provider<RessortProvider> ressortProvider;

  public final Provider<Resources> resProvider;

  public ChannelColorUtils_Factory(Provider<InterestProvider> interestProvider,
      Provider<RessortProvider> ressortProvider, Provider<Resources> resProvider) {
    this.interestProvider = interestProvider;
    this.ressortProvider = ressortProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ChannelColorUtils get() {
    // The providers are read in constructor-argument order: interests, then ressort, then
    // resources.
    return newInstance(interestProvider.get(), ressortProvider.get(), resProvider.get());
  }

  public static ChannelColorUtils_Factory create(Provider<InterestProvider> interestProvider,
      Provider<RessortProvider> ressortProvider, Provider<Resources> resProvider) {
    return new ChannelColorUtils_Factory(interestProvider, ressortProvider, resProvider);
  }

  public static ChannelColorUtils newInstance(InterestProvider interestProvider,
      RessortProvider ressortProvider, Resources res) {
    return new ChannelColorUtils(interestProvider, ressortProvider, res);
  }
}
