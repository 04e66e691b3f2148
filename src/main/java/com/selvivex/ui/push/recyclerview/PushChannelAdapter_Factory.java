package com.selvivex.ui.push.recyclerview;

import com.selvivex.data.provider.PushChannelsProvider;

import o.a.a;

/**
 * Each get() makes a new adapter, so separate callers never share one adapter instance.
 */
public final class PushChannelAdapter_Factory implements a<PushChannelAdapter> {
  public final a<PushChannelsProvider> providerProvider;

  public PushChannelAdapter_Factory(a<PushChannelsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PushChannelAdapter get() {
    return newInstance(providerProvider.get());
  }

  public static PushChannelAdapter_Factory create(
      a<PushChannelsProvider> providerProvider) {
    return new PushChannelAdapter_Factory(providerProvider);
  }

  /**
   * Used by get(); the provider is passed straight to the adapter constructor.
   */
  public static PushChannelAdapter newInstance(PushChannelsProvider provider) {
    return new PushChannelAdapter(provider);
  }
}
