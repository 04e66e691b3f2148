/*
 * Writes each SDK dependency of a Didomi instance directly into its matching field. These include
 * repositories for configuration, consent, vendors, tokens, UI state and storage, and helpers for
 * HTTP, connectivity, languages, remote files and resources. The rest are sync managers,
 * SharedPreferences and two coroutine dispatchers. Each static method sets exactly one field with
 * a plain assignment, with no null check and no required order among them, so a later call
 * replaces an earlier value. injectMembers, which would apply them all to one instance, is left
 * abstract.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DidomiMembersInjector implements MembersInjector<Didomi> {

    public static void injectApiEventsRepository(Didomi instance, io.didomi.sdk.apiEvents.ApiEventsRepository apiEventsRepository) {
        instance.apiEventsRepository = apiEventsRepository;
    }

    public static void injectConfigurationRepository(Didomi instance, ConfigRepository configurationRepository) {
        instance.configurationRepository = configurationRepository;
    }

    /**
     * purposesTranslationsRepository holds the TranslationsLoader type that
     * PurposesTranslationsRepositoryFactory supplies and VendorRepositoryFactory takes as input.
     */
    public static void injectPurposesTranslationsRepository(Didomi instance, TranslationsLoader purposesTranslationsRepository) {
        instance.purposesTranslationsRepository = purposesTranslationsRepository;
    }

    public static void injectConnectivityHelper(Didomi instance, ConnectivityMonitor connectivityHelper) {
        instance.connectivityHelper = connectivityHelper;
    }

    public static void injectConsentRepository(Didomi instance, ConsentRepository consentRepository) {
        instance.consentRepository = consentRepository;
    }

    public static void injectContextHelper(Didomi instance, SdkEnvironment contextHelper) {
        instance.contextHelper = contextHelper;
    }

    public static void injectHttpRequestHelper(Didomi instance, HttpClient httpRequestHelper) {
        instance.httpRequestHelper = httpRequestHelper;
    }

    public static void injectLanguagesHelper(Didomi instance, TranslationManager languagesHelper) {
        instance.languagesHelper = languagesHelper;
    }

    public static void injectRemoteFilesHelper(Didomi instance, RemoteFilesHelper remoteFilesHelper) {
        instance.remoteFilesHelper = remoteFilesHelper;
    }

    public static void injectResourcesHelper(Didomi instance, LocalizedResources resourcesHelper) {
        instance.resourcesHelper = resourcesHelper;
    }

    public static void injectSharedPreferences(Didomi instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectSyncManager(Didomi instance, SyncManager syncManager) {
        instance.syncManager = syncManager;
    }

    public static void injectMultiUserSyncManager(Didomi instance, MultiUserSyncManager multiUserSyncManager) {
        instance.multiUserSyncManager = multiUserSyncManager;
    }

    public static void injectIabStorageRepository(Didomi instance, IabStorageRepository iabStorageRepository) {
        instance.iabStorageRepository = iabStorageRepository;
    }

    public static void injectUiStateRepository(Didomi instance, UIStateRepository uiStateRepository) {
        instance.uiStateRepository = uiStateRepository;
    }

    /**
     * uiProvider takes a ConsentNoticeState, the same type the TV preferences dialog activity and
     * fragment injectors assign to their own uiProvider fields.
     */
    public static void injectUiProvider(Didomi instance, ConsentNoticeState uiProvider) {
        instance.uiProvider = uiProvider;
    }

    public static void injectUserChoicesInfoProvider(Didomi instance,
            ConsentStateManager userChoicesInfoProvider) {
        // The field userChoicesInfoProvider holds a ConsentStateManager; EventsViewModelFactory
        // passes the same type under the same name to VendorsViewModel.
        instance.userChoicesInfoProvider = userChoicesInfoProvider;
    }

    public static void injectUserStatusRepository(Didomi instance,
            UserStatusManager userStatusRepository) {
        instance.userStatusRepository = userStatusRepository;
    }

    public static void injectUserRepository(Didomi instance, UserIdStore userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectUserStorageRepository(Didomi instance,
            UserStorageRepository userStorageRepository) {
        instance.userStorageRepository = userStorageRepository;
    }

    public static void injectVendorRepository(Didomi instance, VendorRepository vendorRepository) {
        instance.vendorRepository = vendorRepository;
    }

    public static void injectNavigationManager(Didomi instance,
            NoticeDisplayController navigationManager) {
        // navigationManager is a NoticeDisplayController, the same type
        // TvPreferencesDialogMembersInjector assigns to TVPreferencesDialogActivity.
        instance.navigationManager = navigationManager;
    }

    public static void injectDcsRepository(Didomi instance, DCSRepository dcsRepository) {
        instance.dcsRepository = dcsRepository;
    }

    public static void injectTokenRepository(Didomi instance, TokenRepository tokenRepository) {
        instance.tokenRepository = tokenRepository;
    }

    public static void injectIoDispatcher(Didomi instance,
            CoroutineDispatcher ioDispatcher) {
        // ioDispatcher and mainDispatcher share the type CoroutineDispatcher, so the types alone
        // cannot tell them apart and the caller must pass the right dispatcher to each setter.
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectMainDispatcher(Didomi instance,
            CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }

    @Override
    public abstract void injectMembers(Didomi instance);
}
