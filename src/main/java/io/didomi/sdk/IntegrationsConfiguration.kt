/*
 * Maps the integrations part of the configuration through nested Gson data classes: per-SDK
 * enabled flags under vendors.gcm, and optional gpp settings. Every parameter has a default, so
 * Kotlin gives each class a no-argument constructor that Gson uses. Keys absent from the JSON
 * therefore keep their defaults.
 */
package io.didomi.sdk

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

internal data class IntegrationsConfiguration(
    @SerializedName("vendors")
    val vendors: Vendors = Vendors(),

    @SerializedName("gpp")
    val gpp: Gpp? = null
) {
    internal data class Vendors(
        @SerializedName("gcm")
        val gcm: Gcm = Gcm()
    ) {
        internal data class Gcm(
            @SerializedName("enableTCFAdvertiserConsentMode")
            val enableTcfAdvertiserConsentMode: Boolean = false,

            @SerializedName("thirdPartySdks")
            val thirdPartySdks: ThirdPartySdks = ThirdPartySdks()
        ) {
            /**
             * Each SDK starts disabled, and only airbridge, branch and firebase are read.
             */
            internal data class ThirdPartySdks(
                @SerializedName("airbridge")
                val airbridge: IntegrationSdkStatus = IntegrationSdkStatus(),

                @SerializedName("branch")
                val branch: IntegrationSdkStatus = IntegrationSdkStatus(),

                @SerializedName("firebase")
                val firebase: IntegrationSdkStatus = IntegrationSdkStatus()
            ) {
                internal data class IntegrationSdkStatus(
                    @SerializedName("enabled")
                    val enabled: Boolean = false
                )
            }
        }
    }

    /**
     * version falls back to 1 when absent. sections stays an untyped JsonArray, so its elements
     * are not mapped here.
     */
    internal data class Gpp(
        @SerializedName("version")
        val version: Int = 1,

        @SerializedName("sections")
        val sections: JsonArray? = null
    )
}
