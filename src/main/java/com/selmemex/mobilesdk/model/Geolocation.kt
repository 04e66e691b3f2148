/*
 * A serializable, mutable pair of non-null country and region strings.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Geolocation(var country: String,
                       var region: String)
