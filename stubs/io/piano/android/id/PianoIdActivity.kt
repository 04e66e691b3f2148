package io.piano.android.id

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Stand-in for the Piano ID SDK (not served by any registry): the sign-in screen. Sign-in is not rebuilt: it closes at once and reports that nobody signed in. */
class PianoIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, "Piano ID sign-in is not available"))
        finish()
    }

    companion object {
        const val EXTRA_WIDGET = "io.piano.android.id.widget"
        const val EXTRA_STAGE = "io.piano.android.id.stage"
        const val EXTRA_ERROR = "io.piano.android.id.error"
        const val EXTRA_ACCESS_TOKEN = "io.piano.android.id.access_token"
        const val EXTRA_REFRESH_TOKEN = "io.piano.android.id.refresh_token"
    }
}
