/*
 * Holds TCF v2 configuration read from JSON through Gson's serialized names, where each raw field
 * may be null. The public properties convert the raw fields lazily on first access. They fall back
 * to empty lists or a default Languages, so callers of these properties never get null.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialFeature

/**
 * The configuration of the SDK for TCF V2
 */
internal data class SDKConfigurationTCFV2(
    @SerializedName("purposes")
    private val configPurposes: List<ConsentItem>? = null,
    @SerializedName("vendors")
    private val configVendors: List<ConfigVendor>? = null,
    @SerializedName("specialFeatures")
    private val internalSpecialFeatures: List<ConsentItem>? = null,
    @SerializedName("languages")
    private val internalLanguages: LanguageConfiguration.Languages? = null,
    @SerializedName("gdprCountryCodes")
    private val internalGdprCountryCodes: List<String>? = null
) : LanguageConfiguration {
    override var defaultCountries: MutableMap<String, String> = mutableMapOf()
    override var fallbackCodes: MutableMap<String, String> = mutableMapOf()

    /**
     * The conversion runs once, on first read, and the result is reused after that; a missing
     * purposes field yields an empty list.
     */
    override val purposes: List<InternalPurpose> by lazy {
        configPurposes?.toInternalPurposes() ?: emptyList()
    }

    override val vendors: List<InternalVendor> by lazy {
        configVendors?.toInternalVendors() ?: emptyList()
    }

    override val specialFeatures: List<SpecialFeature> by lazy {
        internalSpecialFeatures?.toSpecialFeatures() ?: emptyList()
    }

    /**
     * A missing languages field gives a Languages object built with its default arguments.
     */
    override val languages: LanguageConfiguration.Languages by lazy {
        internalLanguages ?: LanguageConfiguration.Languages()
    }

    /**
     * A null country code list becomes an empty list.
     */
    private val gdprCountryCodes: List<String> by lazy {
        internalGdprCountryCodes ?: emptyList()
    }
}
