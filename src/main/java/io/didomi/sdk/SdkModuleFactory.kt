/*
 * Creates the SDK's environment, network and resource objects. Connectivity and HTTP helpers given
 * to the constructor are returned as they are, which lets callers supply their own. When they are
 * null, each provide call builds a new instance, so repeated calls return different objects. The
 * create methods always build fresh instances from their arguments.
 */
package io.didomi.sdk

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

internal class SdkModuleFactory(
    private val connectivityHelper: ConnectivityMonitor? = null,
    private val httpRequestHelper: HttpClient? = null
) {

    fun createEnvironment(
        context: Context,
        parameters: DidomiInitializeParameters,
        localPropertiesRepository: ConfigParams
    ): SdkEnvironment {
        // This can throw when the device is detected as a TV and androidTvEnabled is false,
        // because SdkEnvironment checks this in its init block.
        return SdkEnvironment(context, parameters, localPropertiesRepository)
    }

    fun provideConnectivityHelper(context: Context): ConnectivityMonitor {
        return connectivityHelper ?: ConnectivityMonitor(context)
    }

    fun provideHttpRequestHelper(userAgentRepository: UserAgentProvider): HttpClient {
        return httpRequestHelper ?: HttpClient(
            userAgentRepository
        )
    }

    fun createRemoteFilesHelper(
        context: Context,
        connectivityHelper: ConnectivityMonitor,
        httpRequestHelper: HttpClient,
        coroutineDispatcher: CoroutineDispatcher
    ): RemoteFilesHelper {
        return RemoteFilesHelper(context, connectivityHelper, httpRequestHelper, coroutineDispatcher)
    }

    fun createUserStatusRepository(
        context: Context,
        userStatusRepositoryProvider: Provider<UserStatusManager>,
        configurationRepository: ConfigRepository
    ): UserStatusDispatcher {
        return UserStatusDispatcher(context, userStatusRepositoryProvider, configurationRepository)
    }

    fun createLocalizedResources(context: Context): LocalizedResources {
        return LocalizedResources(context)
    }
}
