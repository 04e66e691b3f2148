package io.didomi.sdk;

import io.didomi.sdk.apiEvents.ApiEventFactory;
import io.didomi.sdk.apiEvents.ApiEventsRepository;

/**
 * Despite its name this yields ApiEventsRepository; it holds eight providers and reads none before
 * get().
 */
public final class EventsFactory implements xg.d_2 {
  private final xg.d_2 apiEventFactoryProvider;

  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 connectivityMonitorProvider;

  private final xg.d_2 sdkEnvironmentProvider;

  private final xg.d_2 dcsRepositoryProvider;

  private final xg.d_2 vendorRepositoryProvider;

  private final xg.d_2 httpClientProvider;

  private final xg.d_2 coroutineScopeProvider;

  /**
   * Each call resolves all eight providers and constructs a new ApiEventsRepository.
   */
  @Override
  public ApiEventsRepository get() {
    // A provider yielding the wrong type throws ClassCastException here.
    return provide((ApiEventFactory) apiEventFactoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (DcsRepository) dcsRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (HttpClient) httpClientProvider.get(), (kotlinx.coroutines.i0_2) coroutineScopeProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static EventsFactory create(xg.d_2 apiEventFactoryProvider,
      xg.d_2 configRepositoryProvider, xg.d_2 connectivityMonitorProvider,
      xg.d_2 sdkEnvironmentProvider, xg.d_2 dcsRepositoryProvider,
      xg.d_2 vendorRepositoryProvider, xg.d_2 httpClientProvider,
      xg.d_2 coroutineScopeProvider) {
    return new EventsFactory(apiEventFactoryProvider, configRepositoryProvider, connectivityMonitorProvider, sdkEnvironmentProvider, dcsRepositoryProvider, vendorRepositoryProvider, httpClientProvider, coroutineScopeProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, including the coroutine scope it is
   * given.
   */
  public static ApiEventsRepository provide(ApiEventFactory apiEventFactory,
      ConfigRepository configRepository, ConnectivityMonitor connectivityMonitor,
      SdkEnvironment sdkEnvironment, DcsRepository dcsRepository, VendorRepository vendorRepository,
      HttpClient httpClient, kotlinx.coroutines.i0_2 coroutineScope) {
    return new ApiEventsRepository(apiEventFactory, configRepository, connectivityMonitor, sdkEnvironment, dcsRepository, vendorRepository, httpClient, coroutineScope);
  }

  /**
   * Stores the providers without reading them.
   */
  public EventsFactory(xg.d_2 apiEventFactoryProvider, xg.d_2 configRepositoryProvider,
      xg.d_2 connectivityMonitorProvider, xg.d_2 sdkEnvironmentProvider,
      xg.d_2 dcsRepositoryProvider, xg.d_2 vendorRepositoryProvider,
      xg.d_2 httpClientProvider, xg.d_2 coroutineScopeProvider) {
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
