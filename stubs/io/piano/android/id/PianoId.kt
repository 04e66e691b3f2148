// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): a sign-in
// service is not rebuilt. Nobody is signed in here: a token refresh fails, a sign-out succeeds.
package io.piano.android.id

import android.content.Context
import io.piano.android.id.models.PianoIdToken

class PianoId private constructor(private val client: PianoIdClient) {

    fun signIn(): PianoIdClient.SignInContext = PianoIdClient.SignInContext(client)

    fun signOut(accessToken: String, callback: (Result<Any>) -> Unit) {
        callback(Result.success(Unit))
    }

    fun refreshToken(refreshToken: String, callback: (Result<PianoIdToken>) -> Unit) {
        callback(Result.failure(PianoIdException("not signed in: no token to refresh")))
    }

    companion object {
        @Volatile
        private var instance: PianoId? = null

        fun init(context: Context, endpoint: String, aid: String): PianoIdClient =
            PianoIdClient(endpoint, aid).also { instance = PianoId(it) }

        fun getInstance(): PianoId =
            instance ?: throw IllegalStateException("PianoId.init must be called first")
    }
}
