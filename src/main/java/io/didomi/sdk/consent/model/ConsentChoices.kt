package io.didomi.sdk.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Ids enabled and disabled for one kind of choice, as sent to and read from the consent API.
 */
@Keep
data class ConsentChoices(
    @SerializedName("enabled") val enabled: Set<String> = emptySet(),
    @SerializedName("disabled") val disabled: Set<String> = emptySet()
)
