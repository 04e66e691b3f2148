/*
 * Maps token-check failures: HTTP 400 or 401 become VerificationFailedException, and every other
 * throwable stays unchanged.
 */
package com.selvivex.oauth

import l.a.a
import l.a.c0.e_2

object VerifyTokenErrorMapper : e_2<Throwable, l.a.e_2> {

    override fun apply(e: Throwable): l.a.e_2 {
        return if (OAuth2.isRefreshTokenFailedException(e)) {
            a.i(
                VerificationFailedException()
            )
        } else a.i(e)
    }
}
