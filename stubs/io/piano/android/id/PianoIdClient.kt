package io.piano.android.id

import android.content.Context
import io.piano.android.id.models.PianoIdToken

/**
 * Stand-in for the Piano ID SDK (not served by any registry). Sign-in is not rebuilt: nobody gets signed in here, so a sign-out has nothing to end and a
 * token refresh is refused.
 */
class PianoIdClient internal constructor(
    val context: Context,
    val endpoint: String,
    val aid: String,
) {
    private val providers = mutableListOf<PianoIdOAuthProvider>()

    val oauthProviders: List<PianoIdOAuthProvider> get() = providers

    fun with(provider: PianoIdOAuthProvider): PianoIdClient = apply { providers += provider }

    fun signIn(): SignInContext = SignInContext(this)

    fun signOut(accessToken: String, callback: (Result<Any>) -> Unit) {
        callback(Result.success(Unit))
    }

    fun refreshToken(refreshToken: String, callback: (Result<PianoIdToken>) -> Unit) {
        callback(Result.failure(PianoIdException("No Piano ID session for this refresh token")))
    }

    /** What the sign-in screen is to show: the widget (login or register) and the stage. */
    class SignInContext internal constructor(val client: PianoIdClient) {
        var widget: String? = null
            private set
        var stage: String? = null
            private set

        fun widget(widget: String?): SignInContext = apply { this.widget = widget }

        fun stage(stage: String?): SignInContext = apply { this.stage = stage }
    }
}
