/*
 * Wires the SDK's object graph and hands its parts to the Didomi object and to its mobile and TV
 * screens and views. Builder collects nine module objects. It creates defaults for six of them
 * when they are unset and rejects a missing storage, cache or analytics module. build then
 * constructs ComponentImpl, whose constructor runs three initialize passes that assign the
 * provider fields in dependency order. Most providers are wrapped by DoubleCheck.provider, so one
 * component hands out one shared instance per binding, while the create methods and some visit
 * methods build a new object on every call. Targets receive their dependencies through the
 * ViewVisitor visit overloads of a built component.
 */
package io.didomi.sdk;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;

import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.notice.ctv.CtvNoticeFragment;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.purpose.mobile.PurposesFooterView;
import io.didomi.sdk.view.mobile.DidomiToggle;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Holds no state of its own. Its three members are the Builder type, the builder factory method
 * and ComponentImpl, so all graph state lives in a ComponentImpl instance.
 */
public final class DidomiComponent {

    /**
     * Setters may be called in any order, and a second call to the same setter replaces the first
     * value. build reads these fields when it runs and passes them to ComponentImpl, so changing
     * the Builder afterwards does not affect a component that is already built.
     */
    public static final class Builder {
        /**
         * Field names do not match the types they hold. build passes each one to the constructor
         * parameter of the same type, for example networkModule (a SdkModuleFactory) to
         * providerModule and cacheModule (an InitializationDependencies) to
         * initializationDependencies.
         */
        private ConfigurationLoader appModule;
        private PreferencesFactory storageModule;
        private SdkModuleFactory networkModule;
        private InitializationDependencies cacheModule;
        private ConsentProcessorFactory eventModule;
        private SdkModuleProvider uiModule;
        private EventsRepositoryHolder analyticsModule;
        private ConsentComponentFactory preferencesModule;
        private NoticeControllerFactory vendorModule;

        /**
         * Every setter returns this so calls can be chained. The argument goes through Preconditions.checkNotNull
         * before it is stored, so the field holds whatever that call returns.
         */
        public Builder setAppModule(ConfigurationLoader configurationLoader) {
            this.appModule = Preconditions.checkNotNull(configurationLoader);
            return this;
        }

        /**
         * The storage module has no default. If this setter is never called, build fails in
         * checkBuilderRequirement. Its PreferencesFactory is the input of contextProvider and
         * sharedPreferencesProvider.
         */
        public Builder setStorageModule(PreferencesFactory preferencesFactory) {
            this.storageModule = Preconditions.checkNotNull(preferencesFactory);
            return this;
        }

        /**
         * Optional: when this is unset, build substitutes a new SdkModuleFactory. This module
         * feeds sdkEnvironmentProvider, the connectivity monitor, the HTTP client, the remote
         * files helper, localized resources and the user status dispatcher.
         */
        public Builder setNetworkModule(SdkModuleFactory providerModule) {
            this.networkModule = Preconditions.checkNotNull(providerModule);
            return this;
        }

        /**
         * Required. InitializationDependencies is read by four providers in the first pass:
         * initializeParametersProvider, configParamsProvider, userAgentProviderProvider and
         * currentUserStateProvider.
         */
        public Builder setCacheModule(InitializationDependencies initializationDependencies) {
            this.cacheModule = Preconditions.checkNotNull(initializationDependencies);
            return this;
        }

        /**
         * Optional. The ConsentProcessorFactory reaches only two providers,
         * scriptEvaluatorProvider and consentRepositoryProvider.
         */
        public Builder setEventModule(ConsentProcessorFactory consentProcessorFactory) {
            this.eventModule = Preconditions.checkNotNull(consentProcessorFactory);
            return this;
        }

        /**
         * Optional. The SdkModuleProvider feeds the IAB storage, translations loader, vendor
         * repository and UI state repository providers.
         */
        public Builder setUiModule(SdkModuleProvider sdkModuleProvider) {
            this.uiModule = Preconditions.checkNotNull(sdkModuleProvider);
            return this;
        }

        /**
         * Required. The EventsRepositoryHolder is the only input of eventsRepositoryProvider,
         * which consentRepositoryProvider, the sync manager and several view models read.
         */
        public Builder setAnalyticsModule(EventsRepositoryHolder eventsRepositoryHolder) {
            this.analyticsModule = Preconditions.checkNotNull(eventsRepositoryHolder);
            return this;
        }

        /**
         * Fills in defaults for the six modules that have one. The other three (storage, cache and
         * analytics) are only handed to Preconditions.checkBuilderRequirement with their class, because nothing here can make a
         * default for them. The returned ComponentImpl runs all of its initialize passes inside
         * its constructor, so the whole graph is wired during this call rather than on first use.
         */
        public ViewVisitor build() {
            // A module set through setAppModule is kept, and only a null field gets the default.
            // The ConfigurationLoader is used once, by configurationRepositoryProvider.
            if (this.appModule == null) {
                this.appModule = new ConfigurationLoader();
            }
            // Throws IllegalStateException naming PreferencesFactory when storageModule is null.
            // The defaults and checks are interleaved, so a throw here leaves the default
            // appModule already stored in the Builder, while networkModule and the later defaults
            // are not yet created.
            Preconditions.checkBuilderRequirement(this.storageModule, PreferencesFactory.class);
            if (this.networkModule == null) {
                this.networkModule = new SdkModuleFactory();
            }
            // Same check for the cache module. It runs after networkModule has been defaulted, so
            // a throw here leaves that default in place as well.
            Preconditions.checkBuilderRequirement(this.cacheModule, InitializationDependencies.class);
            if (this.eventModule == null) {
                this.eventModule = new ConsentProcessorFactory();
            }
            if (this.uiModule == null) {
                this.uiModule = new SdkModuleProvider();
            }
            // Last of the three checks. No ComponentImpl exists until the return line, so a failed
            // check never leaves a half-built component behind.
            Preconditions.checkBuilderRequirement(this.analyticsModule, EventsRepositoryHolder.class);
            // These two defaults feed the notice providers in initialize2. ConsentComponentFactory
            // supplies the notice state, the state manager and the logo provider, and
            // NoticeControllerFactory supplies noticeDisplayControllerProvider.
            if (this.preferencesModule == null) {
                this.preferencesModule = new ConsentComponentFactory();
            }
            if (this.vendorModule == null) {
                this.vendorModule = new NoticeControllerFactory();
            }
            // Each build call creates a new ComponentImpl with its own provider fields. Calling
            // build twice therefore yields two components that share the module objects but no
            // memoized instances: each returns its own ConsentRepository from
            // consentRepositoryProvider.
            return new ComponentImpl(this.appModule, this.storageModule, this.networkModule, this.cacheModule, this.eventModule, this.uiModule, this.analyticsModule, this.preferencesModule, this.vendorModule);
        }

        /**
         * A private constructor leaves builder() as the way to get a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Each call returns a new Builder with every module field null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * After its constructor returns, the provider fields are only read. DoubleCheck guards the
     * first get with double-checked locking, so two threads that reach a binding together still
     * receive one instance.
     */
    public static final class ComponentImpl implements ViewVisitor {
        /**
         * The fields are raw Provider, so get() returns Object and every read site casts. A
         * binding of the wrong type shows up only as a ClassCastException at the first injection
         * that reads it, not when build runs.
         */
        Provider contextProvider;
        Provider initializeParametersProvider;
        Provider configParamsProvider;
        Provider sdkEnvironmentProvider;
        Provider connectivityMonitorProvider;
        Provider userAgentProviderProvider;
        Provider httpClientProvider;
        Provider remoteFilesHelperProvider;
        Provider configurationRepositoryProvider;
        Provider eventsRepositoryProvider;
        Provider currentUserStateProvider;
        Provider iabStorageRepositoryProvider;
        Provider localizedResourcesProvider;
        Provider languagesHelperProvider;
        Provider translationsLoaderProvider;
        Provider vendorRepositoryProvider;
        Provider userStorageRepositoryProvider;
        Provider sharedPreferencesProvider;
        Provider tokenRepositoryProvider;
        Provider userIdStoreProvider;
        Provider scriptEvaluatorProvider;
        Provider dcsScriptRunnerProvider;
        Provider dcsRepositoryProvider;
        Provider consentStatusCalculatorProvider;
        Provider googleConsentStorageProvider;
        Provider apiEventFactoryProvider;
        Provider apiEventsRepositoryProvider;
        Provider gppEncoderProvider;
        Provider gppRepositoryProvider;
        Provider userStatusManagerProvider;
        Provider userStatusDispatcherProvider;
        Provider googleManagerProvider;
        Provider consentRepositoryProvider;
        Provider syncRepositoryProvider;
        Provider syncManagerProvider;
        Provider consentBatchSyncProvider;
        Provider multiUserSyncManagerProvider;
        Provider uiStateRepositoryProvider;
        Provider consentNoticeStateProvider;
        Provider consentStateManagerProvider;
        Provider noticeDisplayControllerProvider;
        Provider bitmapLoaderProvider;
        Provider logoProviderProvider;
        Provider purposesViewModel2Provider;
        Provider themeProviderProvider;
        Provider vendorDetailsViewModelProvider;
        Provider dataProcessingViewModelProvider;
        Provider storageDisclosureViewModelProvider;
        Provider purposesViewModelProvider;
        Provider purposeDetailsViewModelProvider;
        Provider purposeDescriptionTextProvider;
        Provider vendorPurposeItemsProvider;
        Provider tvBulletListFormatterProvider;
        Provider vendorDeviceStorageViewModelProvider;
        Provider userInformationViewModelProvider;
        Provider vendorsViewModelProvider;
        Provider infoModelProvider;
        Provider deviceStorageDisclosureFormatterProvider;
        private final ComponentImpl componentImpl;

        /**
         * Not memoized: every call builds a new ConsentNoticeViewModel, while its nine arguments
         * come from shared providers. For example, the bottom and the dialog notice fragments each
         * get their own view model, but both view models hold the same ConsentRepository and
         * NoticeDisplayController.
         */
        public ConsentNoticeViewModel createConsentNoticeViewModel() {
            return new ConsentNoticeViewModel((ConfigRepository) this.configurationRepositoryProvider.get(), (ConsentRepository) this.consentRepositoryProvider.get(), (EventsRepository) this.eventsRepositoryProvider.get(), (VendorRepository) this.vendorRepositoryProvider.get(), (LocalizedResources) this.localizedResourcesProvider.get(), (TranslationManager) this.languagesHelperProvider.get(), (LogoProvider) this.logoProviderProvider.get(), (NoticeDisplayController) this.noticeDisplayControllerProvider.get(), (CurrentUserState) this.currentUserStateProvider.get());
        }

        /**
         * Like createConsentNoticeViewModel, but it also takes the shared UIStateRepository.
         * CtvNoticeFragment and TvQrCodeFragment each get a separate instance from it.
         */
        public TVNoticeViewModel createTVNoticeViewModel() {
            return new TVNoticeViewModel((ConfigRepository) this.configurationRepositoryProvider.get(), (ConsentRepository) this.consentRepositoryProvider.get(), (EventsRepository) this.eventsRepositoryProvider.get(), (VendorRepository) this.vendorRepositoryProvider.get(), (LocalizedResources) this.localizedResourcesProvider.get(), (TranslationManager) this.languagesHelperProvider.get(), (LogoProvider) this.logoProviderProvider.get(), (NoticeDisplayController) this.noticeDisplayControllerProvider.get(), (UIStateRepository) this.uiStateRepositoryProvider.get(), (CurrentUserState) this.currentUserStateProvider.get());
        }

        /**
         * A new ThemeProvider is made for every injection that asks for one. A fragment and its
         * child views therefore never hold the same ThemeProvider object.
         */
        public ThemeProvider createThemeConfig() {
            return new ThemeProvider((ConfigRepository) this.configurationRepositoryProvider.get(), (LocalizedResources) this.localizedResourcesProvider.get());
        }

        /**
         * First pass. Each line may read only provider fields assigned on earlier lines. A field
         * read before its assignment is still null, because Java fields start as null, and that
         * null would be handed to the factory.
         */
        private void initialize(ConfigurationLoader configurationLoader, PreferencesFactory preferencesFactory, SdkModuleFactory providerModule, InitializationDependencies initializationDependencies, ConsentProcessorFactory consentProcessorFactory, SdkModuleProvider sdkModuleProvider, EventsRepositoryHolder eventsRepositoryHolder, ConsentComponentFactory consentComponentFactory, NoticeControllerFactory noticeControllerFactory) {
            // The root for context-based bindings. The sdkEnvironment, connectivity, remote files,
            // localized resources, DCS script runner, GPP encoder and user status dispatcher
            // providers all take it.
            this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(preferencesFactory));
            // Shared by sdkEnvironmentProvider, configurationRepositoryProvider and
            // languagesHelperProvider, so it comes before all three.
            this.initializeParametersProvider = DoubleCheck.provider(DidomiInitializeParametersFactory.create(initializationDependencies));
            // sdkEnvironmentProvider below is built from configParamsProvider.
            this.configParamsProvider = DoubleCheck.provider(ThemeConfigFactory.create(initializationDependencies));
            this.sdkEnvironmentProvider = DoubleCheck.provider(ProvideConfigProviderFactory.create(providerModule, this.contextProvider, this.initializeParametersProvider, this.configParamsProvider));
            // Read by the remote files helper and by apiEventsRepositoryProvider in initialize2,
            // so it must precede both.
            this.connectivityMonitorProvider = DoubleCheck.provider(ProvidedContextFactory.createFromProviders(providerModule, this.contextProvider));
            // userAgentProviderProvider must exist before the next line, which builds
            // httpClientProvider from it.
            this.userAgentProviderProvider = DoubleCheck.provider(LocalStorageSourceFactory.create(initializationDependencies));
            this.httpClientProvider = DoubleCheck.provider(ProvideLocalStorageFactory.create(providerModule, this.userAgentProviderProvider));
            // Needs context, connectivity and the HTTP client, which is why it follows their
            // assignments. It also receives the shared coroutine scope provider instance from
            // ProvideCoroutineScopeFactory.getInstance().
            this.remoteFilesHelperProvider = DoubleCheck.provider(ProvideVendorsFactory.create(providerModule, this.contextProvider, this.connectivityMonitorProvider, this.httpClientProvider, ProvideCoroutineScopeFactory.getInstance()));
            // configurationRepositoryProvider is read by almost every later factory in all three
            // passes. It needs sdkEnvironmentProvider, configParamsProvider and
            // remoteFilesHelperProvider to be set first.
            this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepositoryFactory.create(configurationLoader, this.contextProvider, this.sdkEnvironmentProvider, this.configParamsProvider, this.initializeParametersProvider, this.remoteFilesHelperProvider));
            // Comes from the analytics module alone. Its first reader in this pass is
            // dcsRepositoryProvider, so it only has to stay above that line.
            this.eventsRepositoryProvider = DoubleCheck.provider(NoticeDataProviderFactory.create(eventsRepositoryHolder));
            // Taken from the cache module. It is read by the user storage, token and DCS providers
            // here and by the sync managers in initialize2.
            this.currentUserStateProvider = DoubleCheck.provider(ConfigProvider.create(initializationDependencies));
            // Reads configurationRepositoryProvider, so it has to follow that line. The token
            // repository, user status manager and consent repository later read it.
            this.iabStorageRepositoryProvider = DoubleCheck.provider(IabStorageRepositoryFactory.create(sdkModuleProvider, this.configurationRepositoryProvider));
            // Needs only providerModule and context, but languagesHelperProvider on the next line
            // reads it.
            this.localizedResourcesProvider = DoubleCheck.provider(CallbackHandlerFactory.create(providerModule, this.contextProvider));
            // Combines configuration, localized resources and initialize parameters. The
            // translations loader, vendor repository and most view models read it.
            this.languagesHelperProvider = DoubleCheck.provider(ConsentViewModelFactory2.create(this.configurationRepositoryProvider, this.localizedResourcesProvider, this.initializeParametersProvider));
            // Needs the remote files helper and languagesHelperProvider, so it follows both.
            this.translationsLoaderProvider = DoubleCheck.provider(PurposesTranslationsRepositoryFactory.create(sdkModuleProvider, this.remoteFilesHelperProvider, this.sdkEnvironmentProvider, this.languagesHelperProvider, this.configurationRepositoryProvider));
            // Needs translationsLoaderProvider from the previous line. Token, consent status,
            // Google storage and many view models read it afterwards.
            this.vendorRepositoryProvider = DoubleCheck.provider(VendorRepositoryFactory.create(sdkModuleProvider, this.configurationRepositoryProvider, this.languagesHelperProvider, this.translationsLoaderProvider));
            // Built from configuration and the current user state. It is also injected into Didomi
            // and read by multiUserSyncManagerProvider.
            this.userStorageRepositoryProvider = DoubleCheck.provider(PairProvider.create(this.configurationRepositoryProvider, this.currentUserStateProvider));
            // Derived from userStorageRepositoryProvider as well as the module, so the user
            // storage line must come first. Token, DCS, GPP, consent and notice providers all read
            // it.
            this.sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(preferencesFactory, this.userStorageRepositoryProvider));
            this.tokenRepositoryProvider = DoubleCheck.provider(TokenRepositoryFactory.create(this.configurationRepositoryProvider, this.iabStorageRepositoryProvider, this.currentUserStateProvider, this.vendorRepositoryProvider, this.sharedPreferencesProvider));
            // Built from sharedPreferencesProvider alone. The DCS, API event, sync and user
            // information providers read it.
            this.userIdStoreProvider = DoubleCheck.provider(SharedPreferencesFactory.create(this.sharedPreferencesProvider));
            // One script evaluator instance per component. Both dcsScriptRunnerProvider and
            // gppEncoderProvider take this provider, so any get() through either returns the same
            // object.
            this.scriptEvaluatorProvider = DoubleCheck.provider(ConsentRepositoryFactory.create(consentProcessorFactory, this.configurationRepositoryProvider, ProvideCoroutineScopeFactory.getInstance()));
            this.dcsScriptRunnerProvider = DoubleCheck.provider(ContextFactory.create(this.contextProvider, this.scriptEvaluatorProvider));
            // Reads nine providers, among them the token repository, user ID store, DCS script
            // runner and HTTP client. Every one of them is assigned above in this pass.
            this.dcsRepositoryProvider = DoubleCheck.provider(ConsentManagerFactory.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.currentUserStateProvider, this.tokenRepositoryProvider, this.userIdStoreProvider, this.dcsScriptRunnerProvider, this.sharedPreferencesProvider, this.sdkEnvironmentProvider, this.httpClientProvider));
            // Reads configuration, vendor and token providers. googleConsentStorageProvider,
            // userStatusManagerProvider and consentRepositoryProvider then consume it.
            this.consentStatusCalculatorProvider = DoubleCheck.provider(ProvideNoticeFactory.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.tokenRepositoryProvider));
            // The last step of this pass. googleConsentStorageProvider needs consentStatusCalculatorProvider and
            // sharedPreferencesProvider, and initialize2 reads it on its first line.
            this.googleConsentStorageProvider = DoubleCheck.provider(ConsentStateFactory.createFromProviders(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.consentStatusCalculatorProvider, this.sharedPreferencesProvider));
        }

        /**
         * Second pass. It reads configurationRepositoryProvider, dcsRepositoryProvider,
         * googleConsentStorageProvider and others set in initialize, so it has to run after it. It sets
         * logoProviderProvider and themeProviderProvider, which initialize3 needs.
         */
        private void initialize2(ConfigurationLoader configurationLoader, PreferencesFactory preferencesFactory, SdkModuleFactory providerModule, InitializationDependencies initializationDependencies, ConsentProcessorFactory consentProcessorFactory, SdkModuleProvider sdkModuleProvider, EventsRepositoryHolder eventsRepositoryHolder, ConsentComponentFactory consentComponentFactory, NoticeControllerFactory noticeControllerFactory) {
            // Takes ten providers, all from the first pass. This is why the first pass must finish
            // before this line runs.
            this.apiEventFactoryProvider = DoubleCheck.provider(ApiEventsFactory.create(this.configurationRepositoryProvider, this.dcsRepositoryProvider, this.googleConsentStorageProvider, this.iabStorageRepositoryProvider, this.currentUserStateProvider, this.tokenRepositoryProvider, this.userAgentProviderProvider, this.userIdStoreProvider, this.sdkEnvironmentProvider, this.sharedPreferencesProvider));
            // Wraps the API event factory from the previous line. The consent repository, sync
            // manager, notice controller and several view models share this one repository.
            this.apiEventsRepositoryProvider = DoubleCheck.provider(EventsFactory.create(this.apiEventFactoryProvider, this.configurationRepositoryProvider, this.connectivityMonitorProvider, this.sdkEnvironmentProvider, this.dcsRepositoryProvider, this.vendorRepositoryProvider, this.httpClientProvider, ProvideCoroutineScopeFactory.getInstance()));
            // Reuses the same scriptEvaluatorProvider as the DCS script runner.
            this.gppEncoderProvider = DoubleCheck.provider(ConsentBroadcastFactory.create(this.contextProvider, this.scriptEvaluatorProvider));
            // Needs gppEncoderProvider from the line above. userStatusManagerProvider and
            // consentRepositoryProvider read it.
            this.gppRepositoryProvider = DoubleCheck.provider(ConsentListenerFactory.create(this.configurationRepositoryProvider, this.sharedPreferencesProvider, this.gppEncoderProvider));
            // Needs gppRepositoryProvider and googleConsentStorageProvider, which ties it to both
            // passes.
            this.userStatusManagerProvider = DoubleCheck.provider(ConsentRepositoryFactory2.create(this.configurationRepositoryProvider, this.googleConsentStorageProvider, this.dcsRepositoryProvider, this.gppRepositoryProvider, this.iabStorageRepositoryProvider, this.consentStatusCalculatorProvider, this.tokenRepositoryProvider, this.userIdStoreProvider, this.vendorRepositoryProvider, this.sharedPreferencesProvider));
            // Reads userStatusManagerProvider from the previous line. googleManagerProvider is
            // built from it next.
            this.userStatusDispatcherProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(providerModule, this.contextProvider, this.userStatusManagerProvider, this.configurationRepositoryProvider));
            // Combines the Google consent storage and the user status dispatcher, both assigned
            // above.
            this.googleManagerProvider = DoubleCheck.provider(ConsentUpdateFactory.create(this.googleConsentStorageProvider, this.userStatusDispatcherProvider));
            // consentRepositoryProvider comes from fifteen inputs, among them
            // googleManagerProvider, userStatusManagerProvider and apiEventsRepositoryProvider. All
            // of them are assigned just above, so this line cannot move up.
            this.consentRepositoryProvider = DoubleCheck.provider(ConsentStoreFactory.create(consentProcessorFactory, this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.dcsRepositoryProvider, this.eventsRepositoryProvider, this.googleManagerProvider, this.gppRepositoryProvider, this.iabStorageRepositoryProvider, this.consentStatusCalculatorProvider, this.tokenRepositoryProvider, this.userStatusManagerProvider, this.vendorRepositoryProvider, this.languagesHelperProvider, this.sharedPreferencesProvider, ProvideCoroutineScopeFactory.getInstance()));
            // Independent of the consent repository. The sync manager below needs both of them, so
            // both come first.
            this.syncRepositoryProvider = DoubleCheck.provider(ConsentModelFactory.create(this.configurationRepositoryProvider, this.sdkEnvironmentProvider, this.httpClientProvider));
            // Needs consentRepositoryProvider and syncRepositoryProvider. It gets the same
            // ApiEventsRepository and EventsRepository instances as the consent repository.
            this.syncManagerProvider = DoubleCheck.provider(SyncManagerFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.dcsRepositoryProvider, this.currentUserStateProvider, this.syncRepositoryProvider, this.tokenRepositoryProvider, this.userAgentProviderProvider, this.userIdStoreProvider, this.sdkEnvironmentProvider, this.eventsRepositoryProvider, this.apiEventsRepositoryProvider, ProvideCoroutineScopeFactory.getInstance()));
            // Assigned before multiUserSyncManagerProvider, which reads it.
            this.consentBatchSyncProvider = DoubleCheck.provider(ProvideStateFactory.create(this.configurationRepositoryProvider, this.sdkEnvironmentProvider, this.httpClientProvider));
            // The only provider here given two scope providers:
            // CoroutineScopeProvider.getInstance() and ProvideCoroutineScopeFactory.getInstance().
            this.multiUserSyncManagerProvider = DoubleCheck.provider(ConsentViewModelFactory3.createFromProviders(this.configurationRepositoryProvider, this.currentUserStateProvider, this.consentRepositoryProvider, this.tokenRepositoryProvider, this.sdkEnvironmentProvider, this.userStatusManagerProvider, this.userAgentProviderProvider, this.userIdStoreProvider, this.consentBatchSyncProvider, this.dcsRepositoryProvider, this.userStorageRepositoryProvider, this.sharedPreferencesProvider, CoroutineScopeProvider.getInstance(), ProvideCoroutineScopeFactory.getInstance()));
            // Built from sdkModuleProvider alone. It is read by createTVNoticeViewModel and by the
            // Didomi injection.
            this.uiStateRepositoryProvider = DoubleCheck.provider(UiStateRepositoryFactory.create(sdkModuleProvider));
            // One ConsentNoticeState per component. It is passed to nearly every fragment visit
            // and to Didomi, so all of them hold the same object.
            this.consentNoticeStateProvider = DoubleCheck.provider(NoticeStateFactory.create(consentComponentFactory, this.sdkEnvironmentProvider, this.configurationRepositoryProvider));
            this.consentStateManagerProvider = DoubleCheck.provider(ConsentStateManagerFactory.create(consentComponentFactory));
            // Needs consentNoticeStateProvider and consentStateManagerProvider, which are assigned
            // on the two lines above.
            this.noticeDisplayControllerProvider = DoubleCheck.provider(NoticeDisplayControllerFactory.create(noticeControllerFactory, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.apiEventsRepositoryProvider, this.consentRepositoryProvider, this.consentNoticeStateProvider, this.consentStateManagerProvider, this.sharedPreferencesProvider));
            // Unlike its neighbours, this value is stored as created and is not passed through
            // DoubleCheck.provider. Whatever that call adds, this provider does not get it.
            this.bitmapLoaderProvider = CoroutineScopeProvider2.create(ProvideCoroutineScopeFactory.getInstance());
            // Most view-model providers from here on, and every factory in initialize3, read
            // logoProviderProvider, so it must be assigned before them.
            this.logoProviderProvider = DoubleCheck.provider(LogoProviderFactory.create(consentComponentFactory, this.configurationRepositoryProvider, this.sdkEnvironmentProvider, this.bitmapLoaderProvider, ProvideCoroutineScopeFactory.getInstance()));
            // Also stored without going through DoubleCheck.provider. Its only readers are the vendor-details
            // factory here and the vendors factory in initialize3.
            this.themeProviderProvider = ConsentSettingsFactory.create(this.configurationRepositoryProvider, this.localizedResourcesProvider);
            // Memoized, so every DataProcessingDetailFragment visited by this component gets the
            // same DataProcessingViewModel.
            this.dataProcessingViewModelProvider = DoubleCheck.provider(QuadProvider.create(this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.logoProviderProvider, this.languagesHelperProvider));
            // Memoized. Each SdkStorageDisclosureFragment receives this one
            // StorageDisclosureViewModel.
            this.storageDisclosureViewModelProvider = DoubleCheck.provider(StorageDisclosureViewModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.logoProviderProvider));
            // The TV screens share one PurposesViewModel2: the selection made on one is read by the next.
            this.purposesViewModel2Provider = DoubleCheck.provider(() -> new PurposesViewModel2((ApiEventsRepository) this.apiEventsRepositoryProvider.get(), (ConfigRepository) this.configurationRepositoryProvider.get(), (ConsentRepository) this.consentRepositoryProvider.get(), (SdkEnvironment) this.sdkEnvironmentProvider.get(), (EventsRepository) this.eventsRepositoryProvider.get(), (TranslationManager) this.languagesHelperProvider.get(), (ConsentStateManager) this.consentStateManagerProvider.get(), (UserStatusManager) this.userStatusManagerProvider.get(), (ConsentNoticeState) this.consentNoticeStateProvider.get(), (VendorRepository) this.vendorRepositoryProvider.get(), (LogoProvider) this.logoProviderProvider.get(), (NoticeDisplayController) this.noticeDisplayControllerProvider.get()));
            // One PurposesViewModel per component, shared by PurposeListFragment and
            // PurposeDetailFragment. A selection held in it is visible to both.
            this.purposesViewModelProvider = DoubleCheck.provider(ConsentViewModelProvider.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.consentRepositoryProvider, this.sdkEnvironmentProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.consentStateManagerProvider, this.userStatusManagerProvider, this.consentNoticeStateProvider, this.vendorRepositoryProvider, this.logoProviderProvider, this.noticeDisplayControllerProvider));
            // Read only by the PurposeVendorsFragment injection.
            this.purposeDetailsViewModelProvider = DoubleCheck.provider(ConsentStateFactory2.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.languagesHelperProvider, this.logoProviderProvider));
        }

        /**
         * Third pass. Every factory here reads logoProviderProvider or themeProviderProvider
         * from initialize2, so this pass must run last.
         */
        private void initialize3(ConfigurationLoader configurationLoader, PreferencesFactory preferencesFactory, SdkModuleFactory providerModule, InitializationDependencies initializationDependencies, ConsentProcessorFactory consentProcessorFactory, SdkModuleProvider sdkModuleProvider, EventsRepositoryHolder eventsRepositoryHolder, ConsentComponentFactory consentComponentFactory, NoticeControllerFactory noticeControllerFactory) {
            // Read by the PurposeDetailFragment2 visit, which gets the same VendorPurposeItems
            // each time.
            this.vendorPurposeItemsProvider = DoubleCheck.provider(NoticeModelFactory.create(this.configurationRepositoryProvider, this.vendorRepositoryProvider, this.languagesHelperProvider, this.logoProviderProvider));
            // Shared by DeviceStorageDisclosureFragment, DisclosureContentFragment and
            // VendorDetailFragment, so all three hold one VendorDeviceStorageViewModel.
            this.vendorDeviceStorageViewModelProvider = DoubleCheck.provider(ViewModelFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorRepositoryProvider, this.logoProviderProvider));
            // Shared by UserInfoDialogFragment and InfoFragment.
            this.userInformationViewModelProvider = DoubleCheck.provider(UserInformationViewModelFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.sdkEnvironmentProvider, this.languagesHelperProvider, this.userIdStoreProvider, this.logoProviderProvider));
            // Shared by DataProcessingDialogs and VendorDetailFragment. It reads
            // themeProviderProvider, which is set in initialize2.
            this.vendorsViewModelProvider = DoubleCheck.provider(EventsViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.consentStateManagerProvider, this.vendorRepositoryProvider, this.logoProviderProvider, ProvideCoroutineScopeFactory.getInstance()));
            // The TV vendor screens share one VendorDetailsViewModel: the vendor selected in the list is the one its detail shows.
            this.vendorDetailsViewModelProvider = DoubleCheck.provider(NoticeViewModelFactory.create(this.apiEventsRepositoryProvider, this.configurationRepositoryProvider, this.eventsRepositoryProvider, this.languagesHelperProvider, this.themeProviderProvider, this.consentStateManagerProvider, this.vendorRepositoryProvider, this.logoProviderProvider, this.localizedResourcesProvider, ProvideCoroutineScopeFactory.getInstance()));
            this.infoModelProvider = DoubleCheck.provider(ConsentViewModelFactory.create(this.configurationRepositoryProvider, this.consentRepositoryProvider, this.sdkEnvironmentProvider, this.languagesHelperProvider, this.userIdStoreProvider, this.logoProviderProvider));
            // Shared by TvVendorsDialogFragment and DeviceStorageDisclosureFragment2.
            this.deviceStorageDisclosureFormatterProvider = DoubleCheck.provider(DeviceStorageFormatterFactory.create(this.configurationRepositoryProvider, this.languagesHelperProvider, this.vendorRepositoryProvider, this.logoProviderProvider));
        }

        /**
         * Fills in every member of the Didomi instance and returns the same object. The injector
         * method names often differ from what they receive; the casts show the types actually
         * stored. For example, injectConnectivityHelper gets a ConnectivityMonitor and
         * injectVendorRepository gets a VendorRepository.
         */
        private Didomi injectDidomi(Didomi didomi) {
            // Every value here comes from a memoized provider, so Didomi holds the same objects
            // the screens later receive. For example, this ConsentRepository is the one passed
            // into every createConsentNoticeViewModel call.
            DidomiMembersInjector.injectApiEventsRepository(didomi, (ApiEventsRepository) this.apiEventsRepositoryProvider.get());
            DidomiMembersInjector.injectConfigurationRepository(didomi, (ConfigRepository) this.configurationRepositoryProvider.get());
            DidomiMembersInjector.injectPurposesTranslationsRepository(didomi, (TranslationsLoader) this.translationsLoaderProvider.get());
            DidomiMembersInjector.injectConnectivityHelper(didomi, (ConnectivityMonitor) this.connectivityMonitorProvider.get());
            DidomiMembersInjector.injectConsentRepository(didomi, (ConsentRepository) this.consentRepositoryProvider.get());
            DidomiMembersInjector.injectContextHelper(didomi, (SdkEnvironment) this.sdkEnvironmentProvider.get());
            DidomiMembersInjector.injectHttpRequestHelper(didomi, (HttpClient) this.httpClientProvider.get());
            DidomiMembersInjector.injectLanguagesHelper(didomi, (TranslationManager) this.languagesHelperProvider.get());
            DidomiMembersInjector.injectRemoteFilesHelper(didomi, (RemoteFilesHelper) this.remoteFilesHelperProvider.get());
            DidomiMembersInjector.injectResourcesHelper(didomi, (LocalizedResources) this.localizedResourcesProvider.get());
            DidomiMembersInjector.injectSharedPreferences(didomi, (SharedPreferences) this.sharedPreferencesProvider.get());
            // The first get of syncManagerProvider creates the sync manager, and with it the
            // consent repository and sync repository it depends on, unless they already exist.
            DidomiMembersInjector.injectSyncManager(didomi, (SyncManager) this.syncManagerProvider.get());
            DidomiMembersInjector.injectMultiUserSyncManager(didomi, (MultiUserSyncManager) this.multiUserSyncManagerProvider.get());
            DidomiMembersInjector.injectIabStorageRepository(didomi, (IabStorageRepository) this.iabStorageRepositoryProvider.get());
            DidomiMembersInjector.injectUiStateRepository(didomi, (UIStateRepository) this.uiStateRepositoryProvider.get());
            DidomiMembersInjector.injectUiProvider(didomi, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            DidomiMembersInjector.injectUserChoicesInfoProvider(didomi, (ConsentStateManager) this.consentStateManagerProvider.get());
            DidomiMembersInjector.injectUserStatusRepository(didomi, (UserStatusManager) this.userStatusManagerProvider.get());
            DidomiMembersInjector.injectUserRepository(didomi, (UserIdStore) this.userIdStoreProvider.get());
            DidomiMembersInjector.injectUserStorageRepository(didomi, (UserStorageRepository) this.userStorageRepositoryProvider.get());
            DidomiMembersInjector.injectVendorRepository(didomi, (VendorRepository) this.vendorRepositoryProvider.get());
            DidomiMembersInjector.injectNavigationManager(didomi, (NoticeDisplayController) this.noticeDisplayControllerProvider.get());
            DidomiMembersInjector.injectDcsRepository(didomi, (DCSRepository) this.dcsRepositoryProvider.get());
            // Visiting the same Didomi twice sets every member again with the same shared
            // instances.
            DidomiMembersInjector.injectTokenRepository(didomi, (TokenRepository) this.tokenRepositoryProvider.get());
            // The two dispatchers are fetched from ProvideCoroutineScopeFactory.provideScope() and
            // CoroutineScopeProvider.provideScope() directly, not from provider fields. They are fetched
            // again on every injection.
            DidomiMembersInjector.injectIoDispatcher(didomi, ProvideCoroutineScopeFactory.provideScope());
            // The main dispatcher comes from CoroutineScopeProvider, while the IO dispatcher on
            // the line above comes from ProvideCoroutineScopeFactory.
            DidomiMembersInjector.injectMainDispatcher(didomi, CoroutineScopeProvider.provideScope());
            // Returns the same object it was given. visit(Didomi) does not use the return value.
            return didomi;
        }

        /**
         * The injector names differ from the types they receive: injectPreferencesHelper gets
         * PurposesViewModel2 and injectDialogRepository gets VendorDetailsViewModel. All four
         * values are shared, so the activity and the TV fragments see the same view models.
         */
        private TVPreferencesDialogActivity injectTVPreferencesDialogActivity(TVPreferencesDialogActivity tVPreferencesDialogActivity) {
            TvPreferencesDialogMembersInjector.injectPreferencesHelper(tVPreferencesDialogActivity, (PurposesViewModel2) this.purposesViewModel2Provider.get());
            TvPreferencesDialogMembersInjector.injectDialogRepository(tVPreferencesDialogActivity, (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
            TvPreferencesDialogMembersInjector.injectUiProvider(tVPreferencesDialogActivity, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            TvPreferencesDialogMembersInjector.injectNavigationManager(tVPreferencesDialogActivity, (NoticeDisplayController) this.noticeDisplayControllerProvider.get());
            return tVPreferencesDialogActivity;
        }

        /**
         * The view model and ThemeProvider come from the create methods, so each fragment gets new
         * ones. The notice state and navigation controller come from the shared providers.
         */
        private ConsentNoticeBottomFragment injectConsentNoticeBottomFragment(ConsentNoticeBottomFragment consentNoticeBottomFragment) {
            // The notice state and the navigation controller are shared instances. The view model
            // and ThemeProvider on the next calls are new for each fragment.
            ConsentNoticeBottomFragmentMembersInjector.injectUiProvider(consentNoticeBottomFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            ConsentNoticeBottomFragmentMembersInjector.injectViewModel(consentNoticeBottomFragment, createConsentNoticeViewModel());
            ConsentNoticeBottomFragmentMembersInjector.injectNavigationManager(consentNoticeBottomFragment, (NoticeDisplayController) this.noticeDisplayControllerProvider.get());
            ConsentNoticeBottomFragmentMembersInjector.injectThemeConfig(consentNoticeBottomFragment, createThemeConfig());
            return consentNoticeBottomFragment;
        }

        /**
         * The StorageDisclosureViewModel is memoized, so a fragment shown again gets the same view
         * model, but it gets a new ThemeProvider.
         */
        private SdkStorageDisclosureFragment injectSdkStorageDisclosureFragment(SdkStorageDisclosureFragment sdkStorageDisclosureFragment) {
            SdkStorageDisclosureFragmentMembersInjector.injectViewModel(sdkStorageDisclosureFragment, (StorageDisclosureViewModel) this.storageDisclosureViewModelProvider.get());
            SdkStorageDisclosureFragmentMembersInjector.injectThemeConfig(sdkStorageDisclosureFragment, createThemeConfig());
            SdkStorageDisclosureFragmentMembersInjector.injectUiProvider(sdkStorageDisclosureFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            return sdkStorageDisclosureFragment;
        }

        /**
         * SdkComponentMembersInjector names do not match the types: injectHandler gets
         * DataProcessingViewModel, injectSettings gets a new ThemeProvider and injectLogger gets
         * ConsentNoticeState.
         */
        private DataProcessingDetailFragment injectDataProcessingDetailFragment(DataProcessingDetailFragment dataProcessingDetailFragment) {
            SdkComponentMembersInjector.injectHandler(dataProcessingDetailFragment, (DataProcessingViewModel) this.dataProcessingViewModelProvider.get());
            SdkComponentMembersInjector.injectSettings(dataProcessingDetailFragment, createThemeConfig());
            SdkComponentMembersInjector.injectLogger(dataProcessingDetailFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            return dataProcessingDetailFragment;
        }

        /**
         * Receives the same VendorDeviceStorageViewModel that DisclosureContentFragment and
         * VendorDetailFragment get.
         */
        private DeviceStorageDisclosureFragment injectDeviceStorageDisclosureFragment(DeviceStorageDisclosureFragment deviceStorageDisclosureFragment) {
            DeviceStorageDisclosureFragmentMembersInjector.injectViewModel(deviceStorageDisclosureFragment, (VendorDeviceStorageViewModel) this.vendorDeviceStorageViewModelProvider.get());
            DeviceStorageDisclosureFragmentMembersInjector.injectThemeConfig(deviceStorageDisclosureFragment, createThemeConfig());
            DeviceStorageDisclosureFragmentMembersInjector.injectUiProvider(deviceStorageDisclosureFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            return deviceStorageDisclosureFragment;
        }

        /**
         * Unlike DeviceStorageDisclosureFragment, this one is given no ConsentNoticeState.
         */
        private DisclosureContentFragment injectDisclosureContentFragment(DisclosureContentFragment disclosureContentFragment) {
            DisclosureContentFragmentMembersInjector.injectViewModel(disclosureContentFragment, (VendorDeviceStorageViewModel) this.vendorDeviceStorageViewModelProvider.get());
            DisclosureContentFragmentMembersInjector.injectThemeConfig(disclosureContentFragment, createThemeConfig());
            return disclosureContentFragment;
        }

        /**
         * Shares its PurposesViewModel with PurposeDetailFragment, and NoticeDisplayController
         * goes in through injectNavigator.
         */
        private PurposeListFragment injectPurposeListFragment(PurposeListFragment purposeListFragment) {
            ThemedFragmentMembersInjector.injectViewModel(purposeListFragment, (PurposesViewModel) this.purposesViewModelProvider.get());
            ThemedFragmentMembersInjector.injectThemeProvider(purposeListFragment, createThemeConfig());
            ThemedFragmentMembersInjector.injectNavigator(purposeListFragment, (NoticeDisplayController) this.noticeDisplayControllerProvider.get());
            return purposeListFragment;
        }

        /**
         * Shares its VendorsViewModel with VendorDetailFragment.
         */
        private DataProcessingDialogs injectDataProcessingDialogs(DataProcessingDialogs dataProcessingDialogs) {
            DataProcessingDialogsMembersInjector.injectViewModel(dataProcessingDialogs, (VendorsViewModel) this.vendorsViewModelProvider.get());
            DataProcessingDialogsMembersInjector.injectThemeConfig(dataProcessingDialogs, createThemeConfig());
            DataProcessingDialogsMembersInjector.injectUiProvider(dataProcessingDialogs, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            return dataProcessingDialogs;
        }

        private PurposeDetailFragment injectPurposeDetailFragment(PurposeDetailFragment purposeDetailFragment) {
            // injectField is overloaded. The cast selects the overload that takes
            // PurposesViewModel, and the next call resolves to the ThemeProvider overload by its
            // argument type.
            PurposeDetailFragmentMembersInjector.injectField(purposeDetailFragment, (PurposesViewModel) this.purposesViewModelProvider.get());
            PurposeDetailFragmentMembersInjector.injectField(purposeDetailFragment, createThemeConfig());
            return purposeDetailFragment;
        }

        private PurposeVendorsFragment injectPurposeVendorsFragment(PurposeVendorsFragment purposeVendorsFragment) {
            // The three inject calls are overloads chosen by argument type. Removing a cast would
            // change which overload Java selects or stop the call from compiling.
            PurposeVendorsFragmentInjector.inject(purposeVendorsFragment, (PurposeDetailsViewModel) this.purposeDetailsViewModelProvider.get());
            PurposeVendorsFragmentInjector.inject(purposeVendorsFragment, createThemeConfig());
            PurposeVendorsFragmentInjector.inject(purposeVendorsFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            return purposeVendorsFragment;
        }

        private UserInfoDialogFragment injectUserInfoDialogFragment(UserInfoDialogFragment userInfoDialogFragment) {
            // injectDelegate receives UserInformationViewModel and injectLogger receives a new
            // ThemeProvider.
            ViewModelMembersInjector.injectDelegate(userInfoDialogFragment, (UserInformationViewModel) this.userInformationViewModelProvider.get());
            ViewModelMembersInjector.injectLogger(userInfoDialogFragment, createThemeConfig());
            return userInfoDialogFragment;
        }

        private VendorDetailFragment injectVendorDetailFragment(VendorDetailFragment vendorDetailFragment) {
            // Gets two shared view models: VendorDeviceStorageViewModel through
            // injectDisclosuresModel and VendorsViewModel through injectModel.
            StateInjector.injectDisclosuresModel(vendorDetailFragment, (VendorDeviceStorageViewModel) this.vendorDeviceStorageViewModelProvider.get());
            StateInjector.injectModel(vendorDetailFragment, (VendorsViewModel) this.vendorsViewModelProvider.get());
            StateInjector.injectThemeProvider(vendorDetailFragment, createThemeConfig());
            StateInjector.injectUiProvider(vendorDetailFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            return vendorDetailFragment;
        }

        private ConsentNoticeDialogFragment injectConsentNoticeDialogFragment(ConsentNoticeDialogFragment consentNoticeDialogFragment) {
            // Same four values as the bottom notice fragment, set in a different order. Each
            // dialog fragment still gets its own new ConsentNoticeViewModel.
            ConsentNoticeDialogFragmentMembersInjector.injectUiProvider(consentNoticeDialogFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            ConsentNoticeDialogFragmentMembersInjector.injectViewModel(consentNoticeDialogFragment, createConsentNoticeViewModel());
            ConsentNoticeDialogFragmentMembersInjector.injectThemeConfig(consentNoticeDialogFragment, createThemeConfig());
            ConsentNoticeDialogFragmentMembersInjector.injectNavigationManager(consentNoticeDialogFragment, (NoticeDisplayController) this.noticeDisplayControllerProvider.get());
            return consentNoticeDialogFragment;
        }

        private WebViewUIFragment injectWebViewUIFragment(WebViewUIFragment webViewUIFragment) {
            // A new NoticeViewModel per fragment, so its view model is never the one given to a
            // JsWebView.
            WebViewUIFragmentMembersInjector.injectViewModel(webViewUIFragment, createWebViewUIViewModel());
            WebViewUIFragmentMembersInjector.injectUiProvider(webViewUIFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
            WebViewUIFragmentMembersInjector.injectThemeConfig(webViewUIFragment, createThemeConfig());
            return webViewUIFragment;
        }





        /**
         * The injector names differ from the types passed: injectEventsRepository gets
         * PurposesViewModel and injectStatusRepository gets a new ThemeProvider.
         */






























        private DidomiToggle injectDidomiToggle(DidomiToggle didomiToggle) {
            // Each toggle gets its own ThemeProvider, so a screen full of toggles creates one
            // ThemeProvider per toggle.
            DidomiToggleMembersInjector.injectThemeProvider(didomiToggle, createThemeConfig());
            return didomiToggle;
        }

        private HeaderView injectHeaderView(HeaderView headerView) {
            HeaderViewMembersInjector.injectThemeConfig(headerView, createThemeConfig());
            // injectCallbackHandler receives the shared LocalizedResources instance.
            HeaderViewMembersInjector.injectCallbackHandler(headerView, (LocalizedResources) this.localizedResourcesProvider.get());
            return headerView;
        }

        private PurposesFooterView injectPurposesFooterView(PurposesFooterView purposesFooterView) {
            // Only a ThemeProvider is injected, through injectView.
            PurposesFooterViewInjector.injectView(purposesFooterView, createThemeConfig());
            return purposesFooterView;
        }

        private DurationRowView injectDurationRowView(DurationRowView durationRowView) {
            // The TranslationManager is shared, while the ThemeProvider is new per row.
            DurationRowViewMembersInjector.injectLanguagesHelper(durationRowView, (TranslationManager) this.languagesHelperProvider.get());
            DurationRowViewMembersInjector.injectThemeProvider(durationRowView, createThemeConfig());
            return durationRowView;
        }

        private JsWebView injectJsWebView(JsWebView jsWebView) {
            // createWebViewUIViewModel builds a new NoticeViewModel for every JsWebView visited.
            JsWebViewMembersInjector.injectViewModel(jsWebView, createWebViewUIViewModel());
            return jsWebView;
        }

        /**
         * The Builder's null checks and defaults do not apply when this constructor is called
         * directly, so every argument goes to the initialize passes as passed. The three passes
         * run in this order because each reads fields the previous one assigned.
         */
        public ComponentImpl(ConfigurationLoader configurationLoader, PreferencesFactory preferencesFactory, SdkModuleFactory providerModule, InitializationDependencies initializationDependencies, ConsentProcessorFactory consentProcessorFactory, SdkModuleProvider sdkModuleProvider, EventsRepositoryHolder eventsRepositoryHolder, ConsentComponentFactory consentComponentFactory, NoticeControllerFactory noticeControllerFactory) {
            this.componentImpl = this;
            initialize(configurationLoader, preferencesFactory, providerModule, initializationDependencies, consentProcessorFactory, sdkModuleProvider, eventsRepositoryHolder, consentComponentFactory, noticeControllerFactory);
            initialize2(configurationLoader, preferencesFactory, providerModule, initializationDependencies, consentProcessorFactory, sdkModuleProvider, eventsRepositoryHolder, consentComponentFactory, noticeControllerFactory);
            initialize3(configurationLoader, preferencesFactory, providerModule, initializationDependencies, consentProcessorFactory, sdkModuleProvider, eventsRepositoryHolder, consentComponentFactory, noticeControllerFactory);
        }

        /**
         * Not memoized: each call builds a NoticeViewModel from eleven shared values, including
         * SharedPreferences and ConsentNoticeState.
         */
        public NoticeViewModel createWebViewUIViewModel() {
            return new NoticeViewModel((ConfigRepository) this.configurationRepositoryProvider.get(), (SdkEnvironment) this.sdkEnvironmentProvider.get(), (UserIdStore) this.userIdStoreProvider.get(), (ConsentRepository) this.consentRepositoryProvider.get(), (EventsRepository) this.eventsRepositoryProvider.get(), (TranslationManager) this.languagesHelperProvider.get(), (LogoProvider) this.logoProviderProvider.get(), (NoticeDisplayController) this.noticeDisplayControllerProvider.get(), (ConsentNoticeState) this.consentNoticeStateProvider.get(), (SharedPreferences) this.sharedPreferencesProvider.get(), (CurrentUserState) this.currentUserStateProvider.get());
        }

        /**
         * Java picks the visit overload from the argument's compile-time type. A caller holding a
         * target typed as a supertype would not reach the matching overload.
         */
        @Override // io.didomi.sdk.ViewVisitor
        public void visit(Didomi didomi) {
            injectDidomi(didomi);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TVPreferencesDialogActivity tVPreferencesDialogActivity) {
            injectTVPreferencesDialogActivity(tVPreferencesDialogActivity);
        }


        @Override // io.didomi.sdk.ViewVisitor
        public void visit(ConsentNoticeBottomFragment consentNoticeBottomFragment) {
            injectConsentNoticeBottomFragment(consentNoticeBottomFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(SdkStorageDisclosureFragment sdkStorageDisclosureFragment) {
            injectSdkStorageDisclosureFragment(sdkStorageDisclosureFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DataProcessingDetailFragment dataProcessingDetailFragment) {
            injectDataProcessingDetailFragment(dataProcessingDetailFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DeviceStorageDisclosureFragment deviceStorageDisclosureFragment) {
            injectDeviceStorageDisclosureFragment(deviceStorageDisclosureFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DisclosureContentFragment disclosureContentFragment) {
            injectDisclosureContentFragment(disclosureContentFragment);
        }

        @Override
        public void visit(PurposeListFragment purposeListFragment) {
            injectPurposeListFragment(purposeListFragment);
        }

        @Override
        public void visit(DataProcessingDialogs dataProcessingDialogs) {
            injectDataProcessingDialogs(dataProcessingDialogs);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(PurposeDetailFragment purposeDetailFragment) {
            injectPurposeDetailFragment(purposeDetailFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(PurposeVendorsFragment purposeVendorsFragment) {
            injectPurposeVendorsFragment(purposeVendorsFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(UserInfoDialogFragment userInfoDialogFragment) {
            injectUserInfoDialogFragment(userInfoDialogFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(VendorDetailFragment vendorDetailFragment) {
            injectVendorDetailFragment(vendorDetailFragment);
        }

        @Override
        public void visit(ConsentNoticeDialogFragment consentNoticeDialogFragment) {
            injectConsentNoticeDialogFragment(consentNoticeDialogFragment);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(WebViewUIFragment webViewUIFragment) {
            injectWebViewUIFragment(webViewUIFragment);
        }



































        /**
         * Sets public fields directly instead of going through a members injector.
         */
        @Override // io.didomi.sdk.ViewVisitor
        public void visit(CtvNoticeFragment ctvNoticeFragment) {
            // The CTV notice uses createTVNoticeViewModel, which also takes UIStateRepository.
            ctvNoticeFragment.model = createTVNoticeViewModel();
            // The notice state and navigation controller are the shared instances, unlike the
            // model on the line above.
            ctvNoticeFragment.uiProvider = (ConsentNoticeState) this.consentNoticeStateProvider.get();
            ctvNoticeFragment.navigationManager = (NoticeDisplayController) this.noticeDisplayControllerProvider.get();
        }

        /**
         * Only the model field is set, and this fragment gets no ConsentNoticeState.
         */
        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TvQrCodeFragment tvQrCodeFragment) {
            // Gets its own view model, separate from the one held by any CtvNoticeFragment.
            tvQrCodeFragment.model = createTVNoticeViewModel();
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DataProcessingDetailFragment2 dataProcessingDetailFragment2) {
            // PurposesViewModel2 is the shared TV instance. The second value is a new
            // PurposeDescriptionFactory.newInstance result on every visit.
            UserInjector.injectPurposesModel(dataProcessingDetailFragment2, (PurposesViewModel2) this.purposesViewModel2Provider.get());
            UserInjector.injectModel(dataProcessingDetailFragment2, PurposeDescriptionFactory.newInstance((ConfigRepository) this.configurationRepositoryProvider.get(), (EventsRepository) this.eventsRepositoryProvider.get(), (LogoProvider) this.logoProviderProvider.get(), (TranslationManager) this.languagesHelperProvider.get()));
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(PurposeDetailFragment2 purposeDetailFragment2) {
            // injectFactory receives the component's single VendorPurposeItems.
            FragmentMembersInjector.injectFactory(purposeDetailFragment2, (VendorPurposeItems) this.vendorPurposeItemsProvider.get());
        }

        // The TV vendor screens all read the one shared VendorDetailsViewModel.
        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TvVendorsDialogFragment tvVendorsDialogFragment) {
            // Two overloads of inject, chosen by argument type, give the shared
            // VendorDetailsViewModel and DeviceStorageDisclosureFormatter.
            TvVendorsDialogFragmentInjector.inject(tvVendorsDialogFragment, (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
            TvVendorsDialogFragmentInjector.inject(tvVendorsDialogFragment, (DeviceStorageDisclosureFormatter) this.deviceStorageDisclosureFormatterProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TvPreferencesDialogFragment tvPreferencesDialogFragment) {
            // injectEventsListener receives VendorDetailsViewModel.
            UiMembersInjector.injectEventsListener(tvPreferencesDialogFragment, (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
            UiMembersInjector.injectUiProvider(tvPreferencesDialogFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TVDataProcessingFragment tvDataProcessingFragment) {
            TVDataProcessingFragmentMembersInjector.injectField(tvDataProcessingFragment, (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
        }

        /**
         * This visit and the ones that follow up to VendorPrivacyFragment all hand over the same
         * VendorDetailsViewModel. They differ only in whether they use a setter, a public field or
         * an injector.
         */
        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TVConsentItemFragment tVConsentItemFragment) {
            tVConsentItemFragment.setModel((VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TVDataProcessingItemView tVDataProcessingItemView) {
            tVDataProcessingItemView.setModel((VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(AdditionalProcessingFragment additionalProcessingFragment) {
            additionalProcessingFragment.setModel((VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DataCategoryFragment dataCategoryFragment) {
            dataCategoryFragment.model = (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get();
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(QrCodeTvFragment qrCodeTvFragment) {
            EventsInjector.injectModel(qrCodeTvFragment, (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TvQrCodeFragment2 tvQrCodeFragment2) {
            tvQrCodeFragment2.model = (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get();
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(VendorPrivacyFragment vendorPrivacyFragment) {
            vendorPrivacyFragment.model = (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get();
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DeviceStorageDisclosureFragment2 deviceStorageDisclosureFragment2) {
            // injectLanguageProvider receives the shared DeviceStorageDisclosureFormatter, the
            // same one TvVendorsDialogFragment gets.
            SettingsFragmentMembersInjector.injectViewModel(deviceStorageDisclosureFragment2, (VendorDetailsViewModel) this.vendorDetailsViewModelProvider.get());
            SettingsFragmentMembersInjector.injectLanguageProvider(deviceStorageDisclosureFragment2, (DeviceStorageDisclosureFormatter) this.deviceStorageDisclosureFormatterProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(InfoFragment infoFragment) {
            // Gets the same UserInformationViewModel as UserInfoDialogFragment.
            StateFieldMembersInjector.injectState(infoFragment, (UserInformationViewModel) this.userInformationViewModelProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(CtvPreferencesFragment ctvPreferencesFragment) {
            // Shares PurposesViewModel2 with TVPreferencesDialogActivity and the other TV purpose
            // fragments.
            ctvPreferencesFragment.model = (PurposesViewModel2) this.purposesViewModel2Provider.get();
            ctvPreferencesFragment.uiProvider = (ConsentNoticeState) this.consentNoticeStateProvider.get();
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TVPurposeListFragment tvPurposeListFragment) {
            // Two injectField overloads, chosen by argument type, set PurposesViewModel2 and
            // ConsentNoticeState.
            TVPurposeListFragmentMembersInjector.injectField(tvPurposeListFragment, (PurposesViewModel2) this.purposesViewModel2Provider.get());
            TVPurposeListFragmentMembersInjector.injectField(tvPurposeListFragment, (ConsentNoticeState) this.consentNoticeStateProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(TvPurposesFragment tvPurposesFragment) {
            TvPurposesFragmentMembersInjector.injectField(tvPurposesFragment, (PurposesViewModel2) this.purposesViewModel2Provider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DetailsFragment detailsFragment) {
            // Not memoized: each visit constructs a new TvBulletListFormatter directly from four
            // shared values.
            detailsFragment.model = new TvBulletListFormatter((ConfigRepository) this.configurationRepositoryProvider.get(), (TranslationManager) this.languagesHelperProvider.get(), (LogoProvider) this.logoProviderProvider.get(), (LocalizedResources) this.localizedResourcesProvider.get());
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DidomiToggle didomiToggle) {
            // Each of the remaining view visits delegates to its inject method, which supplies a
            // new ThemeProvider where one is injected.
            injectDidomiToggle(didomiToggle);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(HeaderView headerView) {
            // Gets a new ThemeProvider and the shared LocalizedResources.
            injectHeaderView(headerView);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(PurposesFooterView purposesFooterView) {
            injectPurposesFooterView(purposesFooterView);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(DurationRowView durationRowView) {
            injectDurationRowView(durationRowView);
        }

        @Override // io.didomi.sdk.ViewVisitor
        public void visit(JsWebView jsWebView) {
            // Gets a NoticeViewModel of its own, created for this visit.
            injectJsWebView(jsWebView);
        }
    }
}
