package io.piano.android.id

import android.content.Context

/** Stand-in for the Piano ID SDK (not served by any registry): the entry point; init once, then getInstance. */
object PianoId {
    private var client: PianoIdClient? = null

    @JvmStatic
    fun init(context: Context, endpoint: String, aid: String): PianoIdClient =
        PianoIdClient(context.applicationContext ?: context, endpoint, aid).also { client = it }

    @JvmStatic
    fun getInstance(): PianoIdClient = checkNotNull(client) { "Piano ID SDK is not initialized! Make sure that you initialize it" }
}
