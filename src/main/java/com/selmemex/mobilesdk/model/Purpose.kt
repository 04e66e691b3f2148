/*
 * Models a consent purpose that can be serialized, translated and given an icon. Ids above 24
 * count as custom, which drives both the TC string id and the display name. getTranslated builds a
 * copy from languageMap, and equals, hashCode and toString all use the same five properties
 * through Commons Lang builders.
 */
package com.selmemex.mobilesdk.model

import com.selmemex.mobilesdk.R
import kotlinx.serialization.Serializable
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.builder.ToStringBuilder

@Serializable
data class Purpose(val id: Int, val name: String? = null, val description: String? = null, val descriptionLegal: String? = null, var languageMap: Map<String, Translation>? = null) {

    // Custom purposes use ids above 24; the TC string numbers them from 1 again.
    val idForTCString: Int
        get() = when {
            // Example: id 10 stays 10, while custom id 27 becomes 3.
            !isCustom() -> id
            else -> id - 24
        }

    // Non-custom purposes are marked with a trailing asterisk.
    val formattedName: String
        get() = "$name${if (isCustom()) "" else " *"}"

    fun getTranslated(language: String): Purpose {
        // English returns this same instance; any other language yields a new Purpose with texts
        // from languageMap, where a missing map or language entry becomes an empty string rather
        // than null. languageMap is carried over so the copy can be translated again.
        return if (language == "en")
            this
        else with(this) { Purpose(id, languageMap?.get(language)?.name ?: "", languageMap?.get(language)?.description ?: "", languageMap?.get(language)?.descriptionLegal ?: "", languageMap) }
    }

    /**
     * equals and hashCode cover the same five properties, so they stay consistent; languageMap is
     * a var, so reassigning it changes both results.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Purpose) {
            return false
        }
        return EqualsBuilder().apply {
            append(id, other.id)
            append(name, other.name)
            append(description, other.description)
            append(descriptionLegal, other.descriptionLegal)
            append(languageMap, other.languageMap)
        }.isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder().apply {
            append(id)
            append(name)
            append(description)
            append(descriptionLegal)
            append(languageMap)
        }.toHashCode()
    }

    fun isCustom(): Boolean {
        // Zero and negative ids also count as non-custom.
        return id > 24
    }


    override fun toString(): String {
        return ToStringBuilder(this).apply {
            append("id", id)
            append("name", name)
            append("description", description)
            append("descriptionLegal", descriptionLegal)
            append("languageMap", languageMap)
        }.toString()
    }

    companion object Icons {
        val icons = mapOf(1 to R.drawable.ic_16,
                2 to R.drawable.ic_17,
                3 to R.drawable.ic_18,
                4 to R.drawable.ic_19,
                5 to R.drawable.ic_20,
                6 to R.drawable.ic_21,
                7 to R.drawable.ic_22,
                8 to R.drawable.ic_23,
                9 to R.drawable.ic_24,
                10 to R.drawable.ic_25,
                25 to R.drawable.ic_70,
                26 to R.drawable.ic_10,
                27 to R.drawable.ic_72,
                28 to R.drawable.ic_71,
                29 to R.drawable.ic_74,
                30 to R.drawable.ic_73
        )

        fun getIconById(id: Int): Int {
            // Ids absent from the map, such as 11 to 24, return 0 instead of a drawable resource
            // id.
            return icons[id] ?: 0
        }
    }
}
