/*
 * Assembles a VendorsViewModel from nine dependencies. These include an ApiEventsRepository, an
 * EventsRepository, a ThemeProvider, a ConsentStateManager, a VendorRepository and a
 * CoroutineDispatcher. The constructor and create only store the providers. get resolves all nine
 * at call time and forwards them to provideInstance, which builds a new view model on every call
 * with no null check.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class EventsViewModelFactory implements Provider<VendorsViewModel> {
  private final Provider<ApiEventsRepository> apiEventsRepositoryProvider;

  private final Provider<ConfigRepository> configurationProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<ThemeProvider> themeProviderProvider;

  private final Provider<ConsentStateManager> userChoicesInfoProvider;

  private final Provider<VendorRepository> vendorRepositoryProvider;

  private final Provider<LogoProvider> logoProviderProvider;

  /**
   * This one provider supplies the dispatcher handed to the view model; which dispatcher that is
   * depends on whoever supplies the provider, since the CoroutineDispatcher type alone does not
   * say.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EventsViewModelFactory(Provider<ApiEventsRepository> apiEventsRepositoryProvider,
      Provider<ConfigRepository> configurationProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<ConsentStateManager> userChoicesInfoProvider,
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<LogoProvider> logoProviderProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiEventsRepositoryProvider = apiEventsRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.userChoicesInfoProvider = userChoicesInfoProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VendorsViewModel get() {
    // Providers are resolved left to right in the same order as the VendorsViewModel constructor
    // parameters; a provider that throws aborts the call before any view model is created.
    return provideInstance(apiEventsRepositoryProvider.get(), configurationProvider.get(), eventsRepositoryProvider.get(), languagesHelperProvider.get(), themeProviderProvider.get(), userChoicesInfoProvider.get(), vendorRepositoryProvider.get(), logoProviderProvider.get(), dispatcherProvider.get());
  }

  public static EventsViewModelFactory create(
      Provider<ApiEventsRepository> apiEventsRepositoryProvider,
      Provider<ConfigRepository> configurationProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<ConsentStateManager> userChoicesInfoProvider,
      Provider<VendorRepository> vendorRepositoryProvider,
      Provider<LogoProvider> logoProviderProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EventsViewModelFactory(apiEventsRepositoryProvider, configurationProvider, eventsRepositoryProvider, languagesHelperProvider, themeProviderProvider, userChoicesInfoProvider, vendorRepositoryProvider, logoProviderProvider, dispatcherProvider);
  }

  public static VendorsViewModel provideInstance(ApiEventsRepository apiEventsRepository,
      ConfigRepository configurationRepository, EventsRepository eventsRepository,
      TranslationManager languagesHelper, ThemeProvider themeProvider,
      ConsentStateManager userChoicesInfoProvider, VendorRepository vendorRepository,
      LogoProvider logoProvider, CoroutineDispatcher dispatcher) {
    // Each call returns a new VendorsViewModel, and the factory keeps no reference to it, so two
    // get calls never share a view model through this class.
    return new VendorsViewModel(apiEventsRepository, configurationRepository, eventsRepository, languagesHelper, themeProvider, userChoicesInfoProvider, vendorRepository, logoProvider, dispatcher);
  }
}
