package io.piano.android.id

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.piano.android.id.models.PianoIdToken
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Stand-in for the Piano ID SDK (not served by any registry). The readers and their sessions live in the Piano ID
 * service at [endpoint] (stubs/stubserver/AccountStandIns), asked over HTTPS: a sign-in with e-mail and password gets
 * the reader's tokens, a refresh token it handed out gets fresh tokens of the same reader, a sign-out ends the reader's
 * sessions. The callbacks run on a network thread of the client.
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
        call(callback) { post("logout", "access_token" to accessToken) }
    }

    fun refreshToken(refreshToken: String, callback: (Result<PianoIdToken>) -> Unit) {
        call(callback) { token(post("refresh", "refresh_token" to refreshToken)) }
    }

    /** The sign-in screen's request: the tokens of the reader with this e-mail and password. */
    internal fun login(email: String, password: String, callback: (Result<PianoIdToken>) -> Unit) {
        call(callback) { token(post("login", "email" to email, "password" to password)) }
    }

    private fun <T> call(callback: (Result<T>) -> Unit, work: () -> T) {
        network.execute { callback(runCatching(work)) }
    }

    /** Posts the form to the service; a refusal is a [PianoIdException] with the service's error text. */
    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val connection = URL("$endpoint/id/api/v1/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val body = form.joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }
        connection.outputStream.use { it.write(body.toByteArray()) }
        val code = connection.responseCode
        val answer = (if (code < 400) connection.inputStream else connection.errorStream)
            ?.reader()?.use { JsonParser.parseReader(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        if (code != 200 || answer == null) throw PianoIdException(answer?.get("error")?.asString ?: "Piano ID: HTTP $code")
        return answer
    }

    private fun token(answer: JsonObject) = PianoIdToken(
        answer.get("access_token").asString,
        answer.get("refresh_token").asString,
        mapOf("exp" to answer.get("exp").asLong),
    )

    /** What the sign-in screen is to show: the widget (login or register) and the stage. */
    class SignInContext internal constructor(val client: PianoIdClient) {
        var widget: String? = null
            private set
        var stage: String? = null
            private set

        fun widget(widget: String?): SignInContext = apply { this.widget = widget }

        fun stage(stage: String?): SignInContext = apply { this.stage = stage }
    }

    private companion object {
        val network = Executors.newCachedThreadPool { Thread(it, "piano-id").apply { isDaemon = true } }
    }
}
