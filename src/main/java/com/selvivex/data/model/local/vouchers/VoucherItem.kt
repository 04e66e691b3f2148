/*
 * Realm-stored voucher whose type code and availability flag choose its icon and text color, with
 * a formatter for its purchase date. Type codes are the companion constants; any other value,
 * including the default -1, falls through to a generic icon.
 */
package com.selvivex.data.model.local.vouchers

import com.selvivex.R
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class VoucherItem(
        @PrimaryKey var id: Long? = -1,
        var title: String = "",
        var type: Int? = -1,
        var available: Boolean? = true,
        var purchased: Boolean? = false,
        var purchasedDate: Date? = null
): RealmObject() {

    /**
     * Returns a dot-separated, zero-padded day and month with a four-digit year; purchasedDate
     * must be set before calling.
     */
    fun getPurchasedDateString(): String {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        return format.format(purchasedDate)
    }

    /**
     * Known type and available gives the brand image; known type but unavailable gives
     * ic_feedback; unknown or null type gives ic_mehr_kontakt.
     */
    fun getVoucherIcon(): Int {
        return when {
            type == TYPE_KLZSHOP -> {
                // Comparing to true treats a null flag as unavailable.
                if (available == true) {
                    R.drawable.img_klzshop
                } else {
                    R.drawable.ic_feedback
                }
            }
            type == TYPE_AMAZON -> {
                if (available == true) {
                    R.drawable.img_amazon
                } else {
                    R.drawable.ic_feedback
                }
            }
            type == TYPE_ITUNES -> {
                if (available == true) {
                    R.drawable.img_itunes
                } else {
                    R.drawable.ic_feedback
                }
            }
            type == TYPE_GOOGLEPLAY -> {
                if (available == true) {
                    R.drawable.img_googleplay
                } else {
                    R.drawable.ic_feedback
                }
            }
            else -> R.drawable.ic_mehr_kontakt

        }
    }

    fun getTextColor(): Int {
        // Unlike getVoucherIcon, this throws on a null available flag.
        return if (available!!) {
            R.color.klz_black
        } else {
            R.color.vouchers_unavailable
        }
    }

    companion object {
        val TYPE_KLZSHOP = 21
        val TYPE_ITUNES = 22
        val TYPE_AMAZON = 23
        val TYPE_GOOGLEPLAY = 24
    }
}
