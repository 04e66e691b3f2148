/*
 * Reads the stored GPP string and saves new GPP statuses. The status and the GPP integration
 * config are serialized to JSON with Gson and passed to GppEncoder. Each encoded section of type
 * "string" is then written under its key through a single editor, which is applied asynchronously.
 * Encoding errors and empty results are logged, and nothing is written in those cases.
 */
package io.didomi.sdk

import android.content.SharedPreferences

import com.google.gson.Gson

import io.didomi.sdk.consent.GppEncoder
import io.didomi.sdk.models.GppStatus

internal class GppRepository(
    private val configurationRepository: ConfigRepository,
    private val sharedPreferences: SharedPreferences,
    private val gppEncoder: GppEncoder
) {
    private val gson = Gson()
    /**
     * Serialized once, on the first save, so later configuration changes are not picked up by this
     * repository.
     */
    private val gppConfig by lazy { gson.toJson(configurationRepository.appConfig.integrations.gpp) }

    fun getGppString(): String? {
        // Surrounding whitespace is trimmed; the result is null when the key is absent.
        return sharedPreferences.getString("IABGPP_HDR_GppString", null)?.trim()
    }

    suspend fun save(status: GppStatus) {
        val gppStatusJson = gson.toJson(status)

        val result: ResultWrapper<out Map<String, GppSectionData>> = gppEncoder.encode(gppConfig, gppStatusJson)

        if (result.isEmpty()) {
            val errorMessage = result.getError().message
            val message = if (errorMessage != null) {
                "GPP encoding failed ($errorMessage), check your configuration"
            } else {
                "GPP encoding failed, check your configuration"
            }
            Log.e(message, result.getError())
            return
        }

        // Exceptions from reading the result or from the editor are caught and logged, so save
        // returns normally.
        try {
            val encoded = result.getValue()
            if (encoded.isNotEmpty()) {
                val sharedPreferencesEdit = sharedPreferences.edit()
                // Sections of any other type are skipped; for example, a map with one "string"
                // section and one other section writes a single key.
                encoded.forEach { (key, section) ->
                    if (section.type == "string") {
                        sharedPreferencesEdit.putString(key, section.value)
                    }
                }
                sharedPreferencesEdit.apply()
            } else {
                Log.e("Empty GPP encoded values, check your configuration")
            }
        } catch (e: Exception) {
            Log.e(e.message ?: "Unknown error while saving GPP", e)
        }
    }
}
