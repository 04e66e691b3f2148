package io.piano.android.id

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for the Piano ID SDK (not served by any registry): the sign-in screen, a plain form (e-mail, password,
 * "Anmelden"; the register widget shows the same). The Piano ID service checks e-mail and password
 * ([PianoIdClient.login]); the screen answers the reader's tokens, or the error; back leaves it cancelled.
 */
class PianoIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        val password = EditText(this).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        val button = Button(this).apply { text = "Anmelden" }
        button.setOnClickListener {
            button.isEnabled = false
            PianoId.getInstance().login(email.text.toString().trim(), password.text.toString()) { result ->
                runOnUiThread {
                    result.onSuccess {
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, it.accessToken).putExtra(EXTRA_REFRESH_TOKEN, it.refreshToken))
                    }.onFailure {
                        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, (it as? PianoIdException)?.message ?: "Anmeldung nicht möglich."))
                    }
                    finish()
                }
            }
        }
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "E-Mail-Adresse" })
            addView(email)
            addView(TextView(context).apply { text = "Passwort" })
            addView(password)
            addView(button)
        })
    }

    companion object {
        const val EXTRA_WIDGET = "io.piano.android.id.widget"
        const val EXTRA_STAGE = "io.piano.android.id.stage"
        const val EXTRA_ERROR = "io.piano.android.id.error"
        const val EXTRA_ACCESS_TOKEN = "io.piano.android.id.access_token"
        const val EXTRA_REFRESH_TOKEN = "io.piano.android.id.refresh_token"
    }
}
