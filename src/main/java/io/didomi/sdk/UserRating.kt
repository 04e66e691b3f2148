/*
 * Exposes a read-only Float rate together with a User.
 */
package io.didomi.sdk

import io.didomi.sdk.apiEvents.User

internal interface UserRating {
    val rate: Float
    val user: User
}
