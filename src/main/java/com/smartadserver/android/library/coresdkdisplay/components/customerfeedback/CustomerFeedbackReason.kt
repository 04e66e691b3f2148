package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

/**
 * A POJO for storing a customer feedback reason.
 *
 * A CustomerFeedbackReason is an object that contains an id and a message.
 *
 * @property id The reason's unique id.
 * @property message The reason's message.
 */
data class CustomerFeedbackReason(val id: Int, val message: String) {

	/**
	 * Overrides the data class default, so the printed name is SCSCustomerFeedbackReason rather
	 * than the class name.
	 */
	override fun toString(): String {
		return "SCSCustomerFeedbackReason(id=$id, message=$message)"
	}
}
