/*
 * Request body carrying only the new username; as a data class, it compares by value.
 */
package com.selvivex.data.model.remote.user

data class UpdateUsername(val username: String)
