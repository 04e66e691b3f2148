/*
 * Carries a single params value kept as plain text rather than a structured object.
 */
package com.selvivex.data.local

data class EventDataParams(
    val params: String,
)
