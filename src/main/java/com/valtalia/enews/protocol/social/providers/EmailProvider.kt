/*
 * Shares via email by expanding placeholders in the body into HTML, then sending it through a
 * chooser of email-capable apps. If no app can handle the intent, a short toast is shown.
 */
package com.valtalia.enews.protocol.social.providers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.Toast
import app.resources.StringIds
import com.valtalia.enews.protocol.social.SocialProvider

class EmailProvider : SocialProvider {

    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {
        var body = body
        var sharedBody : String? = null;
        if (body != null) {
            // Each "{newline}" becomes an HTML line break plus a newline.
            body = body.replace("\\{newline\\}".toRegex(), "<br />\n")
            // escapeReplacement makes "$" or "\" in the title literal; a null title throws here
            // whenever body is non-null.
            body = body.replace("\\{title\\}".toRegex(), Regex.escapeReplacement(title!!))
            // "{url}" becomes a link whose text and target are both the URL.
            body = body.replace("\\{url\\}".toRegex(), "<a href=\"" + url + "\">" + url + "</a>\n")
            sharedBody = body
        }

        val intent = Intent(Intent.ACTION_SEND)
        // This MIME type limits the chooser to apps that handle email messages.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(sharedBody))
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(StringIds.send_email)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(StringIds.no_email_client), Toast.LENGTH_SHORT).show()
        }

    }
}
