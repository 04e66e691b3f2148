/*
 * Declares the payloads of the events sent to the consent API, serialized through the Gson field
 * names in the annotations. Each event class only fixes the "type" string and passes the user and
 * source to ApiEvent; the two consent events add an optional parameters object. Rate stays 1 for
 * every subclass shown, since none passes its own.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.didomi.sdk.UserRating
import io.didomi.sdk.consent.model.ConsentChoices

/**
 * The user's consent token as sent with each API event.
 */
@Keep
internal data class Token(
    @SerializedName("id") val id: String?,
    @SerializedName("id_type") val idType: String,
    @SerializedName("created") val createdAt: String?,
    @SerializedName("updated") val updatedAt: String?,
    @SerializedName("purposes") val purposes: ConsentChoices,
    @SerializedName("purposes_li") val legitimatePurposes: ConsentChoices,
    @SerializedName("vendors") val vendors: ConsentChoices,
    @SerializedName("vendors_li") val legitimateVendors: ConsentChoices
)

/**
 * The events the SDK sends to the consent API ("type" tells which). Every event is sent (rate 1).
 */
@Keep
internal abstract class ApiEvent(
    @SerializedName("type") val type: String,
    @SerializedName("user") override val user: User,
    @SerializedName("source") val source: Source,
    @SerializedName("rate") override val rate: Float = 1f
) : UserRating

/**
 * A new event kind needs only a subclass like this with its own type string; user, source and rate
 * come from ApiEvent.
 */
internal class PageViewApiEvent(user: User, source: Source) : ApiEvent("pageview", user, source)

/**
 * Unlike the other events, this one and ConsentGivenApiEvent carry a parameters object, which may
 * be null.
 */
internal class ConsentAskedApiEvent(
    user: User,
    source: Source,
    @SerializedName("parameters") val parameters: ConsentAskedApiEventParameters?
) : ApiEvent("consent.asked", user, source)

internal class ConsentGivenApiEvent(
    user: User,
    source: Source,
    @SerializedName("parameters") val parameters: ConsentGivenApiEventParameters?
) : ApiEvent("consent.given", user, source)

internal class SyncAcknowledgedApiEvent(user: User, source: Source) : ApiEvent("sync.acknowledged", user, source)

/**
 * The ui.action events carry no parameters, so only their type string tells them apart.
 */
internal class UIActionShownPurposesApiEvent(user: User, source: Source) : ApiEvent("ui.action.shown.purposes", user, source)

internal class UIActionShownVendorsApiEvent(user: User, source: Source) : ApiEvent("ui.action.shown.vendors", user, source)

internal class UIActionPurposeChangedApiEvent(user: User, source: Source) : ApiEvent("ui.action.purpose.changed", user, source)

internal class UIActionPurposeCategoryChangedApiEvent(user: User, source: Source) :
    ApiEvent("ui.action.purpose.category.changed", user, source)

internal class UIActionVendorChangedApiEvent(user: User, source: Source) : ApiEvent("ui.action.vendor.changed", user, source)
