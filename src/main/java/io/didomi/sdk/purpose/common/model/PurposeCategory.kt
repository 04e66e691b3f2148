/*
 * Data model for one node of a purpose/category tree, read by Gson and passed between Android
 * components as a Parcelable. Name and description are maps of localized strings, and children
 * nest further nodes of the same type. The raw type string is turned into the nested enum by
 * fromValue.
 */
package io.didomi.sdk.purpose.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Keep
@Parcelize
data class PurposeCategory(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("purposeId")
    val purposeId: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("type")
    internal val typeAsString: String = "",
    @SerializedName("name")
    val name: Map<String, String> = emptyMap(),
    @SerializedName("description")
    val description: Map<String, String> = emptyMap(),
    @SerializedName("children")
    val children: MutableList<PurposeCategory> = ArrayList()
) : Parcelable {

    @Keep
    enum class Type(val value: String = "") {
        /**
         * Unknown keeps the default empty value, so fromValue only returns it through the else
         * branch.
         */
        Unknown,
        Purpose("purpose"),
        Category("category");

        companion object {
            fun fromValue(value: String): Type {
                // Lowercasing with the English locale makes the match case-insensitive, so
                // "PURPOSE" becomes "purpose" and maps to Purpose, while any other string gives
                // Unknown.
                return when (value.lowercase(Locale.ENGLISH)) {
                    Purpose.value -> Purpose
                    Category.value -> Category
                    else -> Unknown
                }
            }
        }
    }
}
