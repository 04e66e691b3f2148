/*
 * Sends the share URL as plain text straight to the first installed app whose package or activity
 * name starts with "com.facebook.". Only the URL is sent; title, subject and body are ignored.
 * When no such activity is found, a toast reports that no client is available.
 */
package com.valtalia.enews.protocol.social.providers

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.resources.StringIds
import com.valtalia.enews.protocol.social.SocialProvider

class FacebookProvider : SocialProvider {
    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        var installed = false
        // Lists every activity that can receive a plain-text ACTION_SEND, so one can be picked by
        // name.
        val resInfos = context.packageManager.queryIntentActivities(intent, 0)
        if (!resInfos.isEmpty())
            for (info in resInfos) {
                if (info.activityInfo.packageName.startsWith("com.facebook.") ||
                    info.activityInfo.name.startsWith("com.facebook.")) {
                    intent.putExtra(Intent.EXTRA_TEXT, url)
                    // setPackage sends the intent directly to the matched app without a chooser;
                    // the loop stops after the first match.
                    intent.setPackage(info.activityInfo.packageName)
                    context.startActivity(intent)
                    installed = true
                    break
                }
            }

        if (!installed) {
            Toast.makeText(context, context.getString(StringIds.no_facebook_client), Toast.LENGTH_SHORT).show()
        }
    }
}
