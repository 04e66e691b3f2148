/*
 * Serializable user region record whose four string fields are all required, since none has a
 * default.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class UserRegionDto(val name: String, val position: String, val id: String, val link: String)
