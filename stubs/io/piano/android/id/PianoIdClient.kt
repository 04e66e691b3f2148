// Stand-in for the Piano ID SDK (io.piano.android:id, not served by any registry): sign-in is not
// rebuilt; what a sign-in screen would be asked for is kept in the context.
package io.piano.android.id

class PianoIdClient internal constructor(internal val endpoint: String, internal val aid: String) {

    class SignInContext internal constructor(internal val client: PianoIdClient) {
        var widget: String? = null
            private set
        var stage: String? = null
            private set

        fun widget(widget: String?) = apply { this.widget = widget }
        fun stage(stage: String?) = apply { this.stage = stage }
    }
}
