/*
 * Body whose only field, type, defaults to daypass unless overridden.
 */
package com.selvivex.pianoabohublibandroid.model.abohub

data class PurchaseDayPassRequest(
    val type: String = "daypass"
)
