/*
 * Holds the sync settings read through Gson: disabled by default, a 3000 timeout, and a frequency
 * of 86400 that is never exposed below 21600.
 */
package io.didomi.sdk.config.app

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class SyncConfiguration(
    @SerializedName("enabled")
    val enabled : Boolean = false,

    @SerializedName("timeout")
    val timeout : Int = DEFAULT_TIMEOUT,

    @SerializedName("useSyncedTcfcs")
    val useSyncedTcfCs : Boolean = false,

    @SerializedName("frequency")
    private val internalFrequency : Int = DEFAULT_FREQUENCY
){

    companion object {
        const val DEFAULT_FREQUENCY = 86400
        const val DEFAULT_TIMEOUT = 3000

        // Limits the minimum duration between two syncs to 6 hrs
        const val MINIMUM_FREQUENCY = 21600
    }

    /**
     * Low values are raised to the minimum: a configured 3600 reads as 21600, while 86400 is kept.
     */
    val frequency: Int
        get() = Math.max(MINIMUM_FREQUENCY, internalFrequency)
}
