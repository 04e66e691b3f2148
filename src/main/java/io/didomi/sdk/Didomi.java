package io.didomi.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.ErrorType;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.ReadyEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiVendorStatusListener;
import io.didomi.sdk.models.CurrentUserStatus;
import io.didomi.sdk.models.InternalVendor;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The SDK's entry point: initializes the SDK (configuration, consent token) in the background,
 * tells the app when it is ready, shows the consent notice and reads and writes the user's consent.
 * The fields are filled by {@link DidomiComponent} ({@link DidomiMembersInjector}).
 */
public class Didomi {

    private static final Didomi INSTANCE = new Didomi();

    public static Didomi getInstance() {
        return INSTANCE;
    }

    ApiEventsRepository apiEventsRepository;
    ConfigRepository configurationRepository;
    TranslationsLoader purposesTranslationsRepository;
    ConnectivityMonitor connectivityHelper;
    ConsentRepository consentRepository;
    SdkEnvironment contextHelper;
    HttpClient httpRequestHelper;
    TranslationManager languagesHelper;
    RemoteFilesHelper remoteFilesHelper;
    LocalizedResources resourcesHelper;
    SharedPreferences sharedPreferences;
    SyncManager syncManager;
    MultiUserSyncManager multiUserSyncManager;
    IabStorageRepository iabStorageRepository;
    UIStateRepository uiStateRepository;
    ConsentNoticeState uiProvider;
    ConsentStateManager userChoicesInfoProvider;
    UserStatusManager userStatusRepository;
    UserIdStore userRepository;
    UserStorageRepository userStorageRepository;
    VendorRepository vendorRepository;
    NoticeDisplayController navigationManager;
    DCSRepository dcsRepository;
    TokenRepository tokenRepository;
    CoroutineDispatcher ioDispatcher;
    CoroutineDispatcher mainDispatcher;

    private final EventsRepository eventsRepository = new EventsRepository();
    private final CurrentUserState organizationUserRepository = new CurrentUserState();
    private final ConfigParams localPropertiesRepository = new ConfigParams();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<DidomiCallable> errorCallbacks = new ArrayList<>();

    private volatile boolean initializeStarted = false;
    private volatile boolean ready = false;
    private volatile boolean error = false;

    Didomi() {
    }

    /**
     * Starts the SDK: the configuration is loaded (remote console config, cache or the bundled
     * assets) and the consent token read on a background thread; {@link #onReady} callbacks run on
     * the main thread once that is done, {@link #onError} callbacks if it failed.
     */
    public synchronized void initialize(@NonNull Application application, @NonNull DidomiInitializeParameters parameters) {
        if (initializeStarted) {
            Log.INSTANCE.w("Didomi SDK is already initialized", null);
            return;
        }
        initializeStarted = true;
        organizationUserRepository.setUnderage(parameters.isUnderage);
        ComponentHolder.INSTANCE.initialize(application, eventsRepository, new UserAgentProvider(),
                organizationUserRepository, localPropertiesRepository, parameters);
        Thread thread = new Thread(this::load, "didomi-init");
        thread.setDaemon(true);
        thread.start();
    }

    private void load() {
        try {
            ComponentHolder.INSTANCE.getComponent().visit(this);
            // The token is read (or reset) when the consent repository is built
            consentRepository.getConsentToken();
            languagesHelper.getSelectedLanguageCode();
            SdkState.initialized.set(true);
            ready = true;
            Log.INSTANCE.i("Didomi SDK is ready", null);
            mainHandler.post(() -> {
                eventsRepository.triggerEvent(new ReadyEvent());
                runCallbacks(readyCallbacks);
            });
        } catch (Exception e) {
            Log.INSTANCE.e("Unable to initialize the Didomi SDK", e);
            error = true;
            mainHandler.post(() -> {
                eventsRepository.triggerEvent(new ErrorEvent(String.valueOf(e.getMessage()), ErrorType.CONFIG_FILE_ERROR));
                runCallbacks(errorCallbacks);
            });
        }
    }

    private void runCallbacks(List<DidomiCallable> callbacks) {
        List<DidomiCallable> pending;
        synchronized (this) {
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (DidomiCallable callback : pending) {
            call(callback);
        }
    }

    private void call(DidomiCallable callback) {
        try {
            callback.call();
        } catch (Exception e) {
            Log.INSTANCE.e("Error in a Didomi callback", e);
        }
    }

    /**
     * Runs the callback once the SDK is ready: at once if it already is.
     */
    public void onReady(@NonNull DidomiCallable callback) {
        synchronized (this) {
            if (!ready) {
                readyCallbacks.add(callback);
                return;
            }
        }
        call(callback);
    }

    /**
     * Runs the callback if the SDK failed to initialize: at once if it already has.
     */
    public void onError(@NonNull DidomiCallable callback) {
        synchronized (this) {
            if (!error) {
                errorCallbacks.add(callback);
                return;
            }
        }
        call(callback);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isError() {
        return error;
    }

    public ViewVisitor getComponent() {
        return ComponentHolder.INSTANCE.getComponent();
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
    }

    public void addEventListener(@NonNull EventListener listener) {
        eventsRepository.addEventListener(listener);
    }

    public void removeEventListener(@NonNull EventListener listener) {
        eventsRepository.removeEventListener(listener);
    }

    public void addVendorStatusListener(@NonNull String vendorId, @NonNull DidomiVendorStatusListener listener) {
        eventsRepository.addVendorStatusListener(vendorId, listener);
    }

    public void removeVendorStatusListener(@NonNull String vendorId) {
        eventsRepository.removeVendorStatusListener(vendorId);
    }

    /**
     * The user's consent: one entry per purpose and vendor the notice covers.
     */
    @NonNull
    public CurrentUserStatus getCurrentUserStatus() throws DidomiNotReadyException {
        checkReady();
        return CurrentUserStatusKtKt.createCurrentUserStatus(userStatusRepository, consentRepository);
    }

    /**
     * Applies a user status (as from {@link #getCurrentUserStatus()}, with entries changed) and
     * stores it. Returns whether the consent changed.
     */
    public boolean setCurrentUserStatus(@NonNull CurrentUserStatus currentUserStatus) throws DidomiNotReadyException {
        checkReady();
        StatusSets sets = userStatusRepository.buildUserStatusSets(currentUserStatus);
        if (sets == null) {
            return false;
        }
        return consentRepository.setUserConsentStatusAndNotify(
                sets.getEnabledConsentPurposes(), sets.getDisabledConsentPurposes(),
                sets.getEnabledLIPurposes(), sets.getDisabledLIPurposes(),
                sets.getEnabledConsentVendors(), sets.getDisabledConsentVendors(),
                sets.getEnabledLIVendors(), sets.getDisabledLIVendors(),
                null, true, "external");
    }

    /**
     * Whether the notice has to collect the user's consent (none given yet, or expired).
     */
    public boolean shouldUserStatusBeCollected() throws DidomiNotReadyException {
        return getCurrentUserStatus().shouldUserStatusBeCollected();
    }

    @Nullable
    public Vendor getVendor(@NonNull String vendorId) throws DidomiNotReadyException {
        checkReady();
        InternalVendor vendor = vendorRepository.getVendor(vendorId);
        return vendor == null ? null : VendorUtilsKt.toVendor(vendor);
    }

    /**
     * Shows the consent notice when the user's consent has to be collected.
     */
    public void setupUI(@Nullable FragmentActivity activity) {
        if (ready) {
            navigationManager.showNotice(activity);
        } else {
            onReady(() -> navigationManager.showNotice(activity));
        }
    }

    /**
     * Shows the consent notice whatever the user's consent.
     */
    public void forceShowNotice(@Nullable FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
        navigationManager.forceShowNotice(activity);
    }

    public void showPreferences(@Nullable FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
        navigationManager.showPreferences(activity, VendorFilter.None);
    }

    public void hideNotice() throws DidomiNotReadyException {
        checkReady();
        navigationManager.hideNotice();
    }

    public boolean isNoticeVisible() {
        return ready && uiProvider.isNoticeShown();
    }

    /**
     * Script to run in a web view showing a Didomi web notice, so that it takes the user's consent
     * from the app and does not ask again.
     */
    @NonNull
    public String getJavaScriptForWebView() throws DidomiNotReadyException {
        checkReady();
        return ExternalConsentScripts.INSTANCE.buildConsentScript(consentRepository.getConsentToken(),
                configurationRepository.getAppId(), userRepository.getUserId(), null, true);
    }
}
