/*
 * Adds algorithm, secret ID and optional expiration to UserAuth.
 */
package io.didomi.sdk.user.model

import androidx.annotation.Keep

@Keep
interface UserAuthParams: UserAuth {

    val algorithm: String
    val secretId: String
    val expiration: Long?

}
