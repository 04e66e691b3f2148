/*
 * Carries an interest's id, name, color and section, without position or selection state.
 */
package com.selvivex.data.local.interests

data class InterestItemUpdate(
    val id: String,
    val name: String,
    val color: Int,
    val section: String?
)
