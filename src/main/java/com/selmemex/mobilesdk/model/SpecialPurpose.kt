/*
 * Models a serializable special purpose with optional English texts and a per-language map of
 * Translation entries. It can make translated copies, build a display name, and look up a drawable
 * resource for a few ids. Equality, hashing and string output all use the same five properties, so
 * equal objects also hash alike.
 */
package com.selmemex.mobilesdk.model

import com.selmemex.mobilesdk.R
import kotlinx.serialization.Serializable
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.builder.ToStringBuilder

@Serializable
data class SpecialPurpose(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val descriptionLegal: String? = null,
    var languageMap: Map<String, Translation>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecialPurpose) return false
        return EqualsBuilder()
            .append(id, other.id)
            .append(name, other.name)
            .append(description, other.description)
            .append(descriptionLegal, other.descriptionLegal)
            .append(languageMap, other.languageMap)
            .isEquals
    }

    /**
     * Ids 1 to 24 get the marker and custom ids do not: id 3 named "X" gives "X *", while id 25
     * gives "X".
     */
    fun getFormattedName(): String = name + if (isCustom()) "" else " *"

    fun getTranslated(language: String): SpecialPurpose {
        // English returns this same instance unchanged. Any other language builds a new copy with
        // the same id and language map, so the copy can be translated again.
        if (language != "en") {
            // A missing map or a missing language entry gives empty strings, not the English text.
            val newName = languageMap?.get(language)?.name ?: ""
            val newDescription = languageMap?.get(language)?.description ?: ""
            val newDescriptionLegal = languageMap?.get(language)?.descriptionLegal ?: ""
            return SpecialPurpose(id, newName, newDescription, newDescriptionLegal, this.languageMap)
        }
        return this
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

    // Ids above 24 belong to custom special purposes
    fun isCustom(): Boolean = id > 24

    override fun toString(): String {
        return ToStringBuilder(this)
            .append("id", id)
            .append("name", name)
            .append("description", description)
            .append("descriptionLegal", descriptionLegal)
            .append("languageMap", languageMap)
            .toString()
    }

    companion object Icons {
        /**
         * Ids not in the table give 0 instead of a resource: id 3 yields 0, and id 25 yields
         * R.drawable.ic_70.
         */
        fun getIconById(id: Int): Int = icons[id] ?: 0

        private val icons = mapOf(
            1 to R.drawable.ic_26, 2 to R.drawable.ic_27, 25 to R.drawable.ic_70,
            26 to R.drawable.ic_10, 27 to R.drawable.ic_72, 28 to R.drawable.ic_71,
            29 to R.drawable.ic_74, 30 to R.drawable.ic_73
        )
    }
}
