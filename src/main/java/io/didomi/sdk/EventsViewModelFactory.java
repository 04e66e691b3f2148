package io.didomi.sdk;

import javax.inject.Provider;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies VendorsViewModel from nine providers, including a CoroutineDispatcher. A new view model
 * is built on every get call.
 */
public final class EventsViewModelFactory implements Provider<VendorsViewModel> {
  private final Provider<ApiEventsRepository> apiEventsRepositoryProvider;

  private final Provider<ConfigRepository> configurationProvider;

  private final Provider<EventsRepository> consentProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<ThemeProvider> preferencesProvider;

  private final Provider<ConsentStateManager> userChoicesInfoProvider;

  private final Provider<VendorRepository> vendorRepositoryProvider;

  private final Provider<LogoProvider> storageProvider;

  /**
   * The dispatcher is resolved anew on every get, like the other providers.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EventsViewModelFactory(Provider<ApiEventsRepository> apiEventsRepositoryProvider,
      Provider<ConfigRepository> configurationProvider,
      Provider<EventsRepository> consentProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<ThemeProvider> preferencesProvider,
      Provider<ConsentStateManager> userChoicesInfoProvider,
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<LogoProvider> storageProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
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
      Provider<ApiEventsRepository> apiEventsRepositoryProvider,
      Provider<ConfigRepository> configurationProvider,
      Provider<EventsRepository> consentProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<ThemeProvider> preferencesProvider,
      Provider<ConsentStateManager> userChoicesInfoProvider,
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<LogoProvider> storageProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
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
