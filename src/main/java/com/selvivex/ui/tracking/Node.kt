/*
 * A funnel step: its name, the step before it, and its triggering button.
 */
package com.selvivex.ui.tracking

data class Node(
    val trackingName: String,
    val parent: Node? = null,
    val button: RegistrationButton? = null
) {
    fun isSuccessNode(): Boolean = trackingName.contains("success")
}
