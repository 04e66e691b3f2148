/*
 * Holds the translated entries for purposes, special purposes, features, special features and data
 * categories, read by Gson from the JSON keys in the annotations. Each getter returns its map, or
 * an empty map when that key was absent, so callers never handle null.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

internal data class PurposesTranslations(
    @SerializedName("purposes")
    private val configPurposes: Map<String, ConsentItem>? = null,
    @SerializedName("specialPurposes")
    private val internalSpecialPurposes: Map<String, ConsentItem>? = null,
    @SerializedName("features")
    private val internalFeatures: Map<String, ConsentItem>? = null,
    @SerializedName("specialFeatures")
    private val internalSpecialFeatures: Map<String, ConsentItem>? = null,
    @SerializedName("dataCategories")
    private val internalDataCategories: Map<String, ConsentItem>? = null
) {
    /**
     * The null-to-empty fallback runs on first read and is cached. Later calls return the same map
     * instance, and the fallback reads whatever value the field holds at that moment.
     */
    private val purposesLazy = lazy { configPurposes ?: emptyMap() }
    private val specialPurposesLazy = lazy { internalSpecialPurposes ?: emptyMap() }
    private val featuresLazy = lazy { internalFeatures ?: emptyMap() }
    private val specialFeaturesLazy = lazy { internalSpecialFeatures ?: emptyMap() }
    private val dataCategoriesLazy = lazy { internalDataCategories ?: emptyMap() }

    /**
     * Because the lazy delegates sit outside the constructor, they are not part of equals,
     * hashCode or copy; those use the raw nullable maps.
     */
    fun getDataCategories(): Map<String, ConsentItem> {
        return dataCategoriesLazy.value
    }

    fun getFeatures(): Map<String, ConsentItem> {
        return featuresLazy.value
    }

    fun getPurposes(): Map<String, ConsentItem> {
        return purposesLazy.value
    }

    fun getSpecialFeatures(): Map<String, ConsentItem> {
        return specialFeaturesLazy.value
    }

    fun getSpecialPurposes(): Map<String, ConsentItem> {
        return specialPurposesLazy.value
    }
}
