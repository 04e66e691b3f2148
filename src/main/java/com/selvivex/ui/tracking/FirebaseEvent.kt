/*
 * Three event constants that carry no string property, only their name and ordinal.
 */
package com.selvivex.ui.tracking

enum class FirebaseEvent {
    PURCHASE,
    FREE_MONTH,
    VOUCHER
}
