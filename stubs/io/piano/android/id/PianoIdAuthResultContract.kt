package io.piano.android.id

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.piano.android.id.models.PianoIdAuthFailureResult
import io.piano.android.id.models.PianoIdAuthResult

/** Stand-in for the Piano ID SDK (not served by any registry): opens the sign-in screen and reads its answer; null when the user just left it. */
class PianoIdAuthResultContract : ActivityResultContract<PianoIdClient.SignInContext, PianoIdAuthResult?>() {
    override fun createIntent(context: Context, input: PianoIdClient.SignInContext): Intent =
        Intent(context, PianoIdActivity::class.java)
            .putExtra(PianoIdActivity.EXTRA_WIDGET, input.widget)
            .putExtra(PianoIdActivity.EXTRA_STAGE, input.stage)

    override fun parseResult(resultCode: Int, intent: Intent?): PianoIdAuthResult? =
        intent?.getStringExtra(PianoIdActivity.EXTRA_ERROR)?.let { PianoIdAuthFailureResult(PianoIdException(it)) }
}
