package com.smartadserver.android.library.components.transparencyreport

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): a report about an ad, sent by e-mail through the app the user chooses; the attachments'
 * names are listed in the mail.
 */
class SASTransparencyReport(
    private val context: Context,
    private val recipient: String,
    private val sdkVersion: String,
    private val appName: String,
    private val appId: String,
    private val reason: String,
    private val attachments: List<Attachment>,
) {
    class Attachment(val name: String, val data: ByteArray)

    /** Starts the mail; false when no app can send it. */
    fun send(): Boolean {
        val body = buildString {
            append("Reason: ").append(reason).append('\n')
            append("App: ").append(appName).append(" (").append(appId).append(")\n")
            append("SDK version: ").append(sdkVersion).append('\n')
            attachments.forEach { append("Attachment: ").append(it.name).append(" (").append(it.data.size).append(" bytes)\n") }
        }
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            .putExtra(Intent.EXTRA_SUBJECT, "Ad report")
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
