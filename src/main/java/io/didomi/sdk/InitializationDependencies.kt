package io.didomi.sdk

/**
 * Bundles the initialize parameters with the user agent, current user and config providers in one
 * holder.
 */
internal class InitializationDependencies(
    val parameters: DidomiInitializeParameters,
    val userAgentRepository: UserAgentProvider,
    val organizationUserRepository: CurrentUserState,
    val localPropertiesRepository: ConfigParams
)
