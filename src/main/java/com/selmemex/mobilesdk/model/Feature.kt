/*
 * Defines a serializable feature record that holds an id, nullable texts and a per-language map of
 * Translation values. getTranslated builds a localized copy from that map, and getFormattedName
 * marks non-custom features. Equality, hashing and toString all use the five fields through the
 * commons-lang builders. The companion maps a few ids to Int values from k.i.a.d.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.builder.ToStringBuilder

@Serializable
data class Feature(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val descriptionLegal: String? = null,
    var languageMap: Map<String, Translation>? = null
) {

    /**
     * Any id above 12 is custom: id 13 is custom, id 12 is not.
     */
    val isCustom get() = id > 12
    fun getTranslated(language: String): Feature {
        // Every language except "en" gets a new Feature built from that language's Translation.
        // Each text becomes "" when the map, the entry or the field is null. For "en", this same
        // instance is returned.
        return if (language != "en")
            Feature(
                id,
                languageMap?.get(language)?.name ?: "",
                languageMap?.get(language)?.description ?: "",
                languageMap?.get(language)?.descriptionLegal ?: "",
                languageMap
            )
        else
            this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Feature) return false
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

    override fun toString(): String {
        return ToStringBuilder(this).apply {
            append("id", id)
            append("name", name)
            append("description", description)
            append("descriptionLegal", descriptionLegal)
            append("languageMap", languageMap)
        }.toString()
    }

    /**
     * Adds " *" for ids of 12 or below, such as 5. A null name gives "null" plus that suffix.
     */
    fun getFormattedName(): String = name + if (isCustom) "" else " *"

    companion object Icons {
        private val icons = mapOf(
            1 to k.i.a.d.ic_28,
            2 to k.i.a.d.ic_29,
            3 to k.i.a.d.ic_30,
            25 to k.i.a.d.ic_70,
            26 to k.i.a.d.ic_10,
            27 to k.i.a.d.ic_72,
            28 to k.i.a.d.ic_71,
            29 to k.i.a.d.ic_74,
            30 to k.i.a.d.ic_73
        )

        /**
         * Ids missing from the map, such as 4 or 13, give 0.
         */
        fun getIconById(id: Int): Int = icons[id] ?: 0
    }
}
