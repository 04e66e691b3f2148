/*
 * Builds ApiEventsRepository instances from eight providers: the event factory, configuration,
 * connectivity, environment, DCS and vendor data, the HTTP client and a dispatcher. The
 * constructor stores the providers, and they are only queried inside get, left to right. get casts
 * each result to its concrete type before provide passes them to a new ApiEventsRepository, so
 * every get call creates a new repository.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import io.didomi.sdk.apiEvents.ApiEventFactory;
import io.didomi.sdk.apiEvents.ApiEventsRepository;

public final class EventsFactory implements Provider {
  private final Provider apiEventFactoryProvider;

  private final Provider configRepositoryProvider;

  private final Provider connectivityMonitorProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider dcsRepositoryProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider httpClientProvider;

  /**
   * Must yield a CoroutineDispatcher, because get casts its result to that type;
   * CoroutineScopeProvider.get returns exactly that.
   */
  private final Provider coroutineScopeProvider;

  @Override
  public ApiEventsRepository get() {
    return provide((ApiEventFactory) apiEventFactoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (DCSRepository) dcsRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (HttpClient) httpClientProvider.get(), (CoroutineDispatcher) coroutineScopeProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched until get.
   */
  public static EventsFactory create(Provider apiEventFactoryProvider,
      Provider configRepositoryProvider, Provider connectivityMonitorProvider,
      Provider sdkEnvironmentProvider, Provider dcsRepositoryProvider,
      Provider vendorRepositoryProvider, Provider httpClientProvider,
      Provider coroutineScopeProvider) {
    return new EventsFactory(apiEventFactoryProvider, configRepositoryProvider, connectivityMonitorProvider, sdkEnvironmentProvider, dcsRepositoryProvider, vendorRepositoryProvider, httpClientProvider, coroutineScopeProvider);
  }

  /**
   * Static entry point taking resolved values; passes all eight straight to the
   * ApiEventsRepository constructor, in the same order that get supplies them.
   */
  public static ApiEventsRepository provide(ApiEventFactory apiEventFactory,
      ConfigRepository configRepository, ConnectivityMonitor connectivityMonitor,
      SdkEnvironment sdkEnvironment, DCSRepository dcsRepository, VendorRepository vendorRepository,
      HttpClient httpClient, CoroutineDispatcher coroutineScope) {
    return new ApiEventsRepository(apiEventFactory, configRepository, connectivityMonitor, sdkEnvironment, dcsRepository, vendorRepository, httpClient, coroutineScope);
  }

  public EventsFactory(Provider apiEventFactoryProvider, Provider configRepositoryProvider,
      Provider connectivityMonitorProvider, Provider sdkEnvironmentProvider,
      Provider dcsRepositoryProvider, Provider vendorRepositoryProvider,
      Provider httpClientProvider, Provider coroutineScopeProvider) {
    this.apiEventFactoryProvider = apiEventFactoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }
}
