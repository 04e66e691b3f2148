/*
 * Groups the user authentication data, storage override and underage flag into one value with
 * value-based equality. Only the underage flag is non-null.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

internal data class TempUserParameters(
    val dcsUserAuth: UserAuthParams?,
    val overrideMainStorage: Boolean?,
    val userAuth: UserAuth?,
    val userIsUnderage: Boolean,
)
