package io.piano.android.id

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.piano.android.id.models.PianoIdAuthFailureResult
import io.piano.android.id.models.PianoIdAuthResult
import io.piano.android.id.models.PianoIdAuthSuccessResult
import io.piano.android.id.models.PianoIdToken

/** Stand-in for the Piano ID SDK (not served by any registry): opens the sign-in screen and reads its answer (the tokens of a
 *  signed-in user, or an error); null when the user just left it. */
class PianoIdAuthResultContract : ActivityResultContract<PianoIdClient.SignInContext, PianoIdAuthResult?>() {
    override fun createIntent(context: Context, input: PianoIdClient.SignInContext): Intent =
        Intent(context, PianoIdActivity::class.java)
            .putExtra(PianoIdActivity.EXTRA_WIDGET, input.widget)
            .putExtra(PianoIdActivity.EXTRA_STAGE, input.stage)

    override fun parseResult(resultCode: Int, intent: Intent?): PianoIdAuthResult? {
        val access = intent?.getStringExtra(PianoIdActivity.EXTRA_ACCESS_TOKEN)
        if (resultCode == Activity.RESULT_OK && access != null)
            return PianoIdAuthSuccessResult(PianoIdToken(access, intent.getStringExtra(PianoIdActivity.EXTRA_REFRESH_TOKEN) ?: ""), false)
        return intent?.getStringExtra(PianoIdActivity.EXTRA_ERROR)?.let { PianoIdAuthFailureResult(PianoIdException(it)) }
    }
}
