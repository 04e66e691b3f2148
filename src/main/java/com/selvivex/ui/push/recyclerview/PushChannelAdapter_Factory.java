/*
 * Creates a new PushChannelAdapter on each get(), passing it the PushChannelsProvider that the
 * stored provider yields at that moment. newInstance skips that lookup for callers that already
 * hold a PushChannelsProvider.
 */
package com.selvivex.ui.push.recyclerview;

import com.selvivex.data.provider.PushChannelsProvider;

import javax.inject.Provider;

public final class PushChannelAdapter_Factory implements Provider<PushChannelAdapter> {
  public final Provider<PushChannelsProvider> providerProvider;

  public PushChannelAdapter_Factory(Provider<PushChannelsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PushChannelAdapter get() {
    return newInstance(providerProvider.get());
  }

  public static PushChannelAdapter_Factory create(
      Provider<PushChannelsProvider> providerProvider) {
    return new PushChannelAdapter_Factory(providerProvider);
  }

  public static PushChannelAdapter newInstance(PushChannelsProvider provider) {
    return new PushChannelAdapter(provider);
  }
}
