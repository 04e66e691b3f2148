/*
 * User profile data class where every field defaults to an empty string or false, and only
 * username can be reassigned after construction.
 */
package com.selvivex.data.model.remote.user

data class UserResponse(
    val uid: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val personalName: String = "",
    var username: String = "",
    val telephoneNr: String = "",
    val email: String = "",
    val birthDate: String = "",
    val lastVisited: String = "",
    val confirmed: Boolean = false,
    val smsConfirmed: Boolean = false
)
