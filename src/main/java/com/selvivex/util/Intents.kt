/*
 * Builds intents for opening the e-paper app and for composing mail; callers must start the
 * returned intents themselves.
 */
package com.selvivex.util

import android.content.Intent
import android.net.Uri
import com.selvivex.KlzApp

object Intents {

    fun ePaperIntent(): Intent {
        return KlzApp.instance.packageManager
            .getLaunchIntentForPackage("at.kleinezeitung.tabletapp")
            ?: Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=at.kleinezeitung.tabletapp")
            }
    }

    fun mailIntent(address: String, subject: String? = null, body: String? = null): Intent {
        return Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(
                if (address.startsWith("mailto:")) {
                    address
                } else {
                    "mailto:$address"
                }
            )
            subject?.let {
                putExtra(Intent.EXTRA_SUBJECT, it)
            }
            body?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }
        }
    }
}
