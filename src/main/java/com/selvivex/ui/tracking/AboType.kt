/*
 * Maps each AboType constant to the fixed lowercase string held in type.
 */
package com.selvivex.ui.tracking

enum class AboType(val type: String) {
    PAID_ABO("paidabo"),
    MONTHLY_ABO("testabo"),
    VOUCHER_ABO("gutscheinabo"),
    ALREADY_ROLE("alreadyrole")
}
