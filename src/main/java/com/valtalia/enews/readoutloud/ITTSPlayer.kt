/*
 * Declares a text-to-speech player: setup takes a weakly held listener and an optional setup
 * callback, and speak plays text under a content ID.
 */
package com.valtalia.enews.readoutloud

import android.content.Context
import java.lang.ref.WeakReference
import java.util.Locale

interface ITTSPlayer {
    val serviceName: String

    fun setup(context: Context, playerListener: WeakReference<IPlayerListener>, setupListener: ISetupListener? = null)

    suspend fun speak(issueId:String, contentToSpeak: String, contentId: String, locale: Locale? = null)

    fun cancelAllExcept(contentId: String)

    fun stop()

    fun onDestroy()
}
