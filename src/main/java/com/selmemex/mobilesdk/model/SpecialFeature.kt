/*
 * Models a serializable special feature with optional texts and a per-language translation map,
 * and derives display data from its id. The id decides whether the feature counts as custom, which
 * controls the asterisk in formattedName, and it selects an icon from the companion's fixed table.
 * Equality, hashing and text output cover the same five fields through commons-lang builders.
 */
package com.selmemex.mobilesdk.model

import com.selmemex.mobilesdk.R
import kotlinx.serialization.Serializable
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.builder.ToStringBuilder

@Serializable
data class SpecialFeature(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val descriptionLegal: String? = null,
    var languageMap: Map<String, Translation>? = null
) {

    // Non-custom special features are marked with a trailing asterisk
    val formattedName: String
        get() = "$name${if (!isCustom) " *" else ""}"

    /**
     * Ids up to 12 count as standard and anything above as custom, so id 25 is custom and its name
     * gets no asterisk.
     */
    val isCustom: Boolean
        get() = id > 12

    companion object Icons {

        val icons = mapOf(
            1 to R.drawable.ic_23,
            2 to R.drawable.ic_24,
            25 to R.drawable.ic_70,
            26 to R.drawable.ic_10,
            27 to R.drawable.ic_72,
            28 to R.drawable.ic_71,
            29 to R.drawable.ic_74,
            30 to R.drawable.ic_73
        )

        /**
         * Unlisted ids such as 3 return 0, so callers get 0 instead of a drawable resource id.
         */
        fun getIconById(id: Int): Int {
            return icons[id] ?: 0
        }

    }

    /**
     * English returns this same instance. Any other language returns a copy whose texts come from
     * that language's map entry. A missing map or entry gives empty strings, so the English name
     * is blanked rather than kept.
     */
    fun getTranslated(language: String): SpecialFeature {
        if (language == "en") {
            return this
        }
        val translation = languageMap?.get(language)
        return SpecialFeature(
            id = this.id,
            name = translation?.name ?: "",
            description = translation?.description ?: "",
            descriptionLegal = translation?.descriptionLegal ?: "",
            languageMap = languageMap
        )
    }

    /**
     * The identity check skips the field-by-field comparison when both references are the same
     * object.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecialFeature) return false
        return EqualsBuilder()
            .append(id, other.id)
            .append(name, other.name)
            .append(description, other.description)
            .append(descriptionLegal, other.descriptionLegal)
            .append(languageMap, other.languageMap)
            .isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder()
            .append(id)
            .append(name)
            .append(description)
            .append(descriptionLegal)
            .append(languageMap)
            .toHashCode()
    }

    override fun toString(): String {
        return ToStringBuilder(this)
            .append("id", id)
            .append("name", name)
            .append("description", description)
            .append("descriptionLegal", descriptionLegal)
            .append("languageMap", languageMap)
            .toString()
    }
}
