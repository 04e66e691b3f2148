/*
 * Builds a tag from "#" and the object's hashCode.
 */
package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth

internal fun UserAuth.hashTag(): String =
    "#${this.hashCode()}"
