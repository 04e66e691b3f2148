/*
 * Describes a parcelable section with an optional scroll direction and nested sub-sections, and
 * classifies it through flags derived from its id and structure.
 */
package com.selvivex.data.model.local.ressort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ressort(
        val id: String,
        val name: String,
        val resourceUri: String,
        val imageUrl: String?,
        val scrollDirection: ScrollDirection? = null,
        val subRessorts: List<Ressort> = listOf()
) : Parcelable {

    val hasUrlInId: Boolean
        get() {
            return this.id.startsWith("https://")
        }

    val isMoreRessort: Boolean
        get() {
            return this.id == "more"
        }

    /**
     * True only when there is neither a scroll direction nor any child.
     */
    val isSubRessort: Boolean
        get() {
            return this.scrollDirection == null && this.subRessorts.isEmpty()
        }

    val isEpaperRessort: Boolean
        get() {
            return this.id == "epaper"
        }

    val isTrauerRessort: Boolean
        get() {
            return this.id == "trauer"
        }
}
