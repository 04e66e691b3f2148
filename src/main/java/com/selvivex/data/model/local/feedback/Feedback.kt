package com.selvivex.data.model.local.feedback

/**
 * App feedback as sent to the backend; rating is the number of stars given (0 when none).
 */
data class Feedback(
    val rating: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val text: String,
)
