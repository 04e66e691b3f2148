// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): the sign-in
// screen is not rebuilt, so every sign-in ends as a failure result.
package io.piano.android.id

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.piano.android.id.models.PianoIdAuthFailureResult
import io.piano.android.id.models.PianoIdAuthResult

class PianoIdAuthResultContract : ActivityResultContract<PianoIdClient.SignInContext, PianoIdAuthResult?>() {

    override fun createIntent(context: Context, input: PianoIdClient.SignInContext): Intent =
        Intent("io.piano.android.id.SIGN_IN")
            .putExtra("widget", input.widget)
            .putExtra("stage", input.stage)

    override fun parseResult(resultCode: Int, intent: Intent?): PianoIdAuthResult? =
        PianoIdAuthFailureResult(PianoIdException("sign-in is not available"))
}
