/*
 * Keeps one process-wide component that initialize builds and getComponent returns. initialize
 * always adds storage, analytics and cache modules made from its arguments. It adds the app,
 * event, network and UI modules only when the matching private fields are non-null.
 */
package io.didomi.sdk

import android.content.Context

internal object ComponentHolder {

    private var consentInterface: ConfigurationLoader? = null
    private var eventsHandler: ConsentProcessorFactory? = null
    private var userAgentHandler: SdkModuleFactory? = null
    private var localPropertiesHandler: SdkModuleProvider? = null
    private lateinit var component: ViewVisitor

    /**
     * Must be called after initialize, since reading the lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    fun getComponent(): ViewVisitor {
        return component
    }

    fun initialize(
        context: Context,
        eventsRepository: EventsRepository,
        userAgentRepository: UserAgentProvider,
        organizationUserRepository: CurrentUserState,
        localPropertiesRepository: ConfigParams,
        parameters: DidomiInitializeParameters
    ) {
        val builder = DidomiComponent.builder()
            .setStorageModule(PreferencesFactory(context))
            .setAnalyticsModule(EventsRepositoryHolder(eventsRepository))
            .setCacheModule(
                InitializationDependencies(
                    parameters,
                    userAgentRepository,
                    organizationUserRepository,
                    localPropertiesRepository
                )
            )

        consentInterface?.let { builder.setAppModule(it) }
        eventsHandler?.let { builder.setEventModule(it) }
        userAgentHandler?.let { builder.setNetworkModule(it) }
        localPropertiesHandler?.let { builder.setUiModule(it) }

        // Each call replaces the stored component, so callers that read an earlier getComponent
        // result keep the old instance.
        component = builder.build()
    }
}
