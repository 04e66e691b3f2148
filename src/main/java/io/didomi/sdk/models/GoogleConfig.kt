package io.didomi.sdk.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Google additional consent settings of the app config ("app.vendors.google").
 */
@Keep
internal data class GoogleConfig(
    @SerializedName("additionalConsent")
    val additionalConsent: AdditionalConsent? = null
)
