package io.didomi.sdk;

import io.didomi.sdk.apiEvents.ApiEventsRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import xg.d_2;

/**
 * Supplies VendorsViewModel from nine providers, including a CoroutineDispatcher. A new view model
 * is built on every get call.
 */
public final class EventsViewModelFactory implements d_2<VendorsViewModel> {
  private final d_2<ApiEventsRepository> apiEventsRepositoryProvider;

  private final d_2<ConfigRepository> configurationProvider;

  private final d_2<EventsRepository> consentProvider;

  private final d_2<TranslationManager> languagesHelperProvider;

  private final d_2<ThemeProvider> preferencesProvider;

  private final d_2<ConsentStateManager> userChoicesInfoProvider;

  private final d_2<VendorRepository> vendorRepositoryProvider;

  private final d_2<LogoProvider> storageProvider;

  /**
   * The dispatcher is resolved anew on every get, like the other providers.
   */
  private final d_2<CoroutineDispatcher> dispatcherProvider;

  public EventsViewModelFactory(d_2<ApiEventsRepository> apiEventsRepositoryProvider,
      d_2<ConfigRepository> configurationProvider,
      d_2<EventsRepository> consentProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<ThemeProvider> preferencesProvider,
      d_2<ConsentStateManager> userChoicesInfoProvider,
      d_2<VendorRepository> vendorRepositoryProvider,
      d_2<LogoProvider> storageProvider, d_2<CoroutineDispatcher> dispatcherProvider) {
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.consentProvider = consentProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.userChoicesInfoProvider = userChoicesInfoProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VendorsViewModel get() {
    // Order must match provideInstance. All nine parameter types differ, so a misordered argument
    // fails to compile rather than passing the wrong object.
    return provideInstance(apiEventsRepositoryProvider.get(), configurationProvider.get(), consentProvider.get(), languagesHelperProvider.get(), preferencesProvider.get(), userChoicesInfoProvider.get(), vendorRepositoryProvider.get(), storageProvider.get(), dispatcherProvider.get());
  }

  public static EventsViewModelFactory create(
      d_2<ApiEventsRepository> apiEventsRepositoryProvider,
      d_2<ConfigRepository> configurationProvider,
      d_2<EventsRepository> consentProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<ThemeProvider> preferencesProvider,
      d_2<ConsentStateManager> userChoicesInfoProvider,
      d_2<VendorRepository> vendorRepositoryProvider,
      d_2<LogoProvider> storageProvider, d_2<CoroutineDispatcher> dispatcherProvider) {
    return new EventsViewModelFactory(apiEventsRepositoryProvider, configurationProvider, consentProvider, languagesHelperProvider, preferencesProvider, userChoicesInfoProvider, vendorRepositoryProvider, storageProvider, dispatcherProvider);
  }

  /**
   * Callable directly with resolved objects. Arguments go to the VendorsViewModel constructor in
   * the same order.
   */
  public static VendorsViewModel provideInstance(ApiEventsRepository apiEventsRepository,
      ConfigRepository configurationRepository, EventsRepository consentRepository,
      TranslationManager languagesHelper, ThemeProvider preferences,
      ConsentStateManager userChoicesInfoProvider, VendorRepository vendorRepository,
      LogoProvider storageRepository, CoroutineDispatcher dispatcher) {
    return new VendorsViewModel(apiEventsRepository, configurationRepository, consentRepository, languagesHelper, preferences, userChoicesInfoProvider, vendorRepository, storageRepository, dispatcher);
  }
}
