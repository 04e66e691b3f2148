/*
 * Fallback provider for unrecognized targets, which ignores all arguments.
 */
package com.valtalia.enews.protocol.social.providers

import android.content.Context
import android.widget.Toast
import app.resources.StringIds
import com.valtalia.enews.protocol.social.SocialProvider

class UnknownProvider : SocialProvider {
    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {
        // Only informs the user; nothing is shared.
        Toast.makeText(context, context.getString(StringIds.unknown_social_media), Toast.LENGTH_SHORT).show()
    }
}
