/*
 * Supplies PushChannelManager instances from a single PushChannelsProvider source. get() and the
 * static newInstance end in the same constructor call; newInstance is for callers that already
 * hold a provider.
 */
package com.selvivex.ui.push.pushchannelmanager;

import com.selvivex.data.provider.PushChannelsProvider;

import javax.inject.Provider;

/**
 * There is no caching: each get() asks for Provider PushChannelsProvider and wraps it in a new
 * PushChannelManager.
 */
public final class PushChannelManager_Factory implements Provider<PushChannelManager> {
  /**
   * Whether managers share one PushChannelsProvider depends on how this provider is bound.
   */
  public final Provider<PushChannelsProvider> providerProvider;

  public PushChannelManager_Factory(Provider<PushChannelsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PushChannelManager get() {
    return newInstance(providerProvider.get());
  }

  public static PushChannelManager_Factory create(
      Provider<PushChannelsProvider> providerProvider) {
    return new PushChannelManager_Factory(providerProvider);
  }

  public static PushChannelManager newInstance(PushChannelsProvider provider) {
    return new PushChannelManager(provider);
  }
}
