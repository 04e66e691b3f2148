package com.valtalia.enews.protocol.social

import android.content.Context

/**
 * Shares an issue page through one channel (mail, Twitter, Facebook or the system chooser).
 */
interface SocialProvider {
    fun share(context: Context, title: String?, subject: String?, body: String?, url: String?)
}
