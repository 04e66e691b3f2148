/*
 * Builds the event objects sent to the API. Each call assembles a User (identity, consent token,
 * TCF and additional-consent strings, optional DCS data) and a Source (platform, API key, package,
 * SDK version, deployment) from the injected repositories. It then wraps them in the event class
 * picked by ApiEventType. createConsentGivenEvents turns one consent-given event into a default
 * event plus one event per organization user auth entry. Values are read from the repositories
 * each time an event is built, except the TCF version, which is computed once and cached; only the
 * default consent-given event carries DCS data.
 */
package io.didomi.sdk.apiEvents

import android.content.SharedPreferences
import io.didomi.sdk.CurrentUserState
import io.didomi.sdk.ConfigRepository
import io.didomi.sdk.TokenRepository
import io.didomi.sdk.DCSRepository
import io.didomi.sdk.GoogleConsentStorage
import io.didomi.sdk.Marker
import io.didomi.sdk.SdkEnvironment
import io.didomi.sdk.IabStorageRepository
import io.didomi.sdk.UserAgentProvider
import io.didomi.sdk.UserIdStore
import io.didomi.sdk.UserRating
import io.didomi.sdk.consent.model.ConsentChoices
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.consent.model.DcsUser
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams
import io.didomi.sdk.user.model.UserAuthWithEncryptionParams
import io.didomi.sdk.user.model.UserAuthWithHashParams
import io.didomi.sdk.disabledLegitimatePurposeIds
import io.didomi.sdk.disabledLegitimateVendorIds
import io.didomi.sdk.disabledPurposeIds
import io.didomi.sdk.disabledVendorIds
import io.didomi.sdk.enabledLegitimatePurposeIds
import io.didomi.sdk.enabledLegitimateVendorIds
import io.didomi.sdk.enabledPurposeIds
import io.didomi.sdk.enabledVendorIds
import io.didomi.sdk.formatCreated
import io.didomi.sdk.formatUpdated
import io.didomi.sdk.isGdprWithSdkConsent
import io.didomi.sdk.toDcsUser

internal class ApiEventFactory(
    private val configurationRepository: ConfigRepository,
    private val dcsRepository: DCSRepository,
    private val additionalConsentRepository: GoogleConsentStorage,
    private val iabStorageRepository: IabStorageRepository,
    private val organizationUserRepository: CurrentUserState,
    private val tokenRepository: TokenRepository,
    private val userAgentRepository: UserAgentProvider,
    private val userRepository: UserIdStore,
    private val contextHelper: SdkEnvironment,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Lazily yields true; read through isUserIdIncluded, so each per-organization-user consent
     * event keeps the user id.
     */
    private val userIdIncluded = lazy { true }
    /**
     * Computed on first use and kept for the lifetime of the factory. It holds the IAB storage
     * version when the app config is GDPR with SDK consent, otherwise null, so a later config
     * change does not alter tcfVersion.
     */
    private val lazyDcsVersion = lazy {
        if (configurationRepository.appConfig.isGdprWithSdkConsent) {
            this.iabStorageRepository.getVersion()
        } else null
    }

    /**
     * Returns at least one event. Example: with two entries in userAuthParamsList the list holds
     * three events, the default one using the repository's userAuth and two overrides tagged with
     * userIdType multiple-IDs. A null list leaves only the default event.
     */
    fun createConsentGivenEvents(apiEventParameters: ConsentGivenApiEventParameters): List<UserRating> {
        val events: MutableList<UserRating> = mutableListOf(
            // default event
            createApiEvent(ApiEventType.CONSENT_GIVEN, apiEventParameters)
        )

        // one consent event per organization user auth params
        organizationUserRepository.userAuthParamsList?.forEach { userAuthParams ->
            val eventParams = apiEventParameters.copy(userIdType = "multiple-IDs")

            // Passing userAuthParams as the override makes createUser leave out DCS data and
            // report this entry's organization id fields instead of the repository's userAuth.
            events.add(
                createApiEvent(
                    ApiEventType.CONSENT_GIVEN,
                    eventParams,
                    userAuthParams,
                    isUserIdIncluded()
                )
            )
        }

        return events
    }

    /**
     * Takes the organization auth from the override or, when none is given, from
     * organizationUserRepository, builds User and Source, then dispatches on eventType. The when
     * has no else branch, so every new ApiEventType value needs its own branch here. Only
     * consent-asked and consent-given events use parameters.
     */
    fun createApiEvent(
        eventType: ApiEventType,
        parameters: Marker? = null,
        organizationUserOverride: UserAuth? = null,
        includeUserId: Boolean = true
    ): UserRating {
        val organizationUserAuth = organizationUserOverride ?: organizationUserRepository.userAuth
        val user: User = createUser(
            includeUserId,
            organizationUserAuth,
            eventType,
            organizationUserOverride
        )
        val source: Source = createSource()
        return when (eventType) {
            ApiEventType.PAGE_VIEW -> createPageViewApiEvent(user, source)
            ApiEventType.CONSENT_ASKED -> createConsentAskedApiEvent(user, source, parameters)
            ApiEventType.CONSENT_GIVEN -> createConsentGivenApiEvent(user, source, parameters)
            ApiEventType.SYNC_ACKNOWLEDGED -> createSyncAcknowledgedApiEvent(user, source)
            ApiEventType.UI_ACTION_SHOWN_PURPOSES -> createUIActionShownPurposesApiEvent(user, source)
            ApiEventType.UI_ACTION_SHOWN_VENDORS -> createUIActionShownVendorsApiEvent(user, source)
            ApiEventType.UI_ACTION_PURPOSE_CHANGED -> createUIActionPurposeChangedApiEvent(user, source)
            ApiEventType.UI_ACTION_PURPOSE_CATEGORY_CHANGED -> createUIActionPurposeCategoryChangedApiEvent(user, source)
            ApiEventType.UI_ACTION_VENDOR_CHANGED -> createUIActionVendorChangedApiEvent(user, source)
        }
    }

    private fun createPageViewApiEvent(user: User, source: Source): PageViewApiEvent {
        return PageViewApiEvent(
            user = user,
            source = source
        )
    }

    private fun createConsentAskedApiEvent(
        user: User,
        source: Source,
        parameters: Marker?
    ): ConsentAskedApiEvent {
        // The as? cast turns parameters of any other Marker type into null, so the event is built
        // without them instead of throwing.
        return ConsentAskedApiEvent(
            user = user,
            source = source,
            parameters = parameters as? ConsentAskedApiEventParameters
        )
    }

    private fun createConsentGivenApiEvent(
        user: User,
        source: Source,
        parameters: Marker?
    ): ConsentGivenApiEvent {
        // Same null-on-mismatch cast, here expecting ConsentGivenApiEventParameters.
        return ConsentGivenApiEvent(
            user = user,
            source = source,
            parameters = parameters as? ConsentGivenApiEventParameters
        )
    }

    private fun createSyncAcknowledgedApiEvent(
        user: User,
        source: Source
    ): SyncAcknowledgedApiEvent {
        return SyncAcknowledgedApiEvent(
            user = user,
            source = source
        )
    }

    private fun createUIActionShownPurposesApiEvent(
        user: User,
        source: Source
    ): UIActionShownPurposesApiEvent {
        return UIActionShownPurposesApiEvent(
            user = user,
            source = source
        )
    }

    private fun createUIActionShownVendorsApiEvent(
        user: User,
        source: Source
    ): UIActionShownVendorsApiEvent {
        return UIActionShownVendorsApiEvent(
            user = user,
            source = source
        )
    }

    private fun createUIActionPurposeChangedApiEvent(
        user: User,
        source: Source
    ): UIActionPurposeChangedApiEvent {
        return UIActionPurposeChangedApiEvent(
            user = user,
            source = source
        )
    }

    private fun createUIActionPurposeCategoryChangedApiEvent(
        user: User,
        source: Source
    ): UIActionPurposeCategoryChangedApiEvent {
        return UIActionPurposeCategoryChangedApiEvent(
            user = user,
            source = source
        )
    }

    private fun createUIActionVendorChangedApiEvent(
        user: User,
        source: Source
    ): UIActionVendorChangedApiEvent {
        return UIActionVendorChangedApiEvent(
            user = user,
            source = source
        )
    }

    /**
     * includeUserId set to false blanks the user id in both User and its Token, while idType is
     * still sent.
     */
    private fun createUser(
        includeUserId: Boolean,
        organizationUserAuth: UserAuth?,
        apiEventType: ApiEventType,
        organizationUserOverride: UserAuth?
    ): User {
        // The token carries the creation and update dates and the enabled and disabled choices
        // read from the current consent token.
        val token: Token = createToken(includeUserId)
        // DCS data is only sent with the default consent-given event
        val includeDcs = apiEventType == ApiEventType.CONSENT_GIVEN && organizationUserOverride == null && isDcsEnabled()
        // Each organization id field comes from an as? cast, so it stays null unless the auth
        // object has the matching type. Algorithm, secret id and expiration come from
        // UserAuthParams, salt and digest from UserAuthWithHashParams, and the iv from
        // UserAuthWithEncryptionParams. regs is a one-element set holding the current regulation
        // value.
        return User(
            id = if (includeUserId) userRepository.userId else null,
            idType = userRepository.idType,
            country = configurationRepository.appConfig.app.country,
            agent = userAgentRepository.userAgent,
            token = token,
            organizationUserId = organizationUserAuth?.id,
            organizationUserIdAlgorithm = (organizationUserAuth as? UserAuthParams)?.algorithm,
            organizationUserIdSid = (organizationUserAuth as? UserAuthParams)?.secretId,
            organizationUserIdExp = (organizationUserAuth as? UserAuthParams)?.expiration,
            organizationUserIdSalt = (organizationUserAuth as? UserAuthWithHashParams)?.salt,
            organizationUserIdDigest = (organizationUserAuth as? UserAuthWithHashParams)?.digest,
            organizationUserIdIv = (organizationUserAuth as? UserAuthWithEncryptionParams)?.initializationVector,
            tcfConsentString = readIabConsentString(),
            tcfVersion = dcsVersion(),
            additionalConsent = additionalConsent(),
            regs = setOf(configurationRepository.regulation.value),
            dcs = if (includeDcs) dcsString() else null,
            dcsUser = if (includeDcs) createDcsUser() else null
        )
    }

    /**
     * Describes the sending app and SDK; it does not depend on the event type or the user.
     */
    private fun createSource(): Source {
        return Source(
            type = contextHelper.getPlatform(),
            key = configurationRepository.apiKey,
            domain = contextHelper.packageName,
            version = contextHelper.sdkVersion,
            deploymentId = configurationRepository.appConfig.app.deploymentId
        )
    }

    private fun dcsString(): String? {
        return dcsRepository.dcsValue
    }

    private fun createDcsUser(): DcsUser? {
        return organizationUserRepository.dcsUserAuth?.toDcsUser()
    }

    private fun additionalConsent(): String? {
        return additionalConsentRepository.getAdditionalConsentString()
    }

    /**
     * Asks tokenRepository on every call, and the helpers below call it once per field read, since
     * nothing is cached here.
     */
    private fun consentToken(): ConsentToken {
        return tokenRepository.getConsentToken()
    }

    /**
     * Example: with includeUserId false, id is null, but idType, both dates and all four choice
     * pairs are still filled.
     */
    private fun createToken(includeUserId: Boolean): Token {
        return Token(
            id = if (includeUserId) userRepository.userId else null,
            idType = userRepository.idType,
            createdAt = createdAt(),
            updatedAt = updatedAt(),
            purposes = purposesChoices(),
            legitimatePurposes = legitimatePurposesChoices(),
            vendors = vendorsChoices(),
            legitimateVendors = legitimateVendorsChoices()
        )
    }

    private fun dcsVersion(): Int? {
        return lazyDcsVersion.value
    }

    /**
     * Gates the DCS fields, together with the consent-given event type and the absence of an
     * override, in createUser.
     */
    private fun isDcsEnabled(): Boolean {
        return dcsRepository.isDcsEnabled
    }

    private fun createdAt(): String? {
        return consentToken().formatCreated
    }

    private fun updatedAt(): String? {
        return consentToken().formatUpdated
    }

    /**
     * Each choices helper splits the consent token's ids into enabled and disabled lists; the
     * legitimate-interest and vendor variants below follow the same pattern.
     */
    private fun purposesChoices(): ConsentChoices {
        return ConsentChoices(
            enabled = consentToken().enabledPurposeIds,
            disabled = consentToken().disabledPurposeIds
        )
    }

    private fun legitimatePurposesChoices(): ConsentChoices {
        return ConsentChoices(
            enabled = consentToken().enabledLegitimatePurposeIds,
            disabled = consentToken().disabledLegitimatePurposeIds
        )
    }

    private fun vendorsChoices(): ConsentChoices {
        return ConsentChoices(
            enabled = consentToken().enabledVendorIds,
            disabled = consentToken().disabledVendorIds
        )
    }

    private fun legitimateVendorsChoices(): ConsentChoices {
        return ConsentChoices(
            enabled = consentToken().enabledLegitimateVendorIds,
            disabled = consentToken().disabledLegitimateVendorIds
        )
    }

    /**
     * Reads the TCF consent string through the injected sharedPreferences and may return null.
     */
    private fun readIabConsentString(): String? {
        return iabStorageRepository.readConsentString(sharedPreferences)
    }

    private fun isUserIdIncluded(): Boolean {
        return userIdIncluded.value
    }
}
