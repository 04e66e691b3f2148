/*
 * Opens a URL in the SDK's WebViewActivity, passing it as the "extra_url" extra; a null URL starts
 * nothing.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.content.Intent
import android.os.Build

internal class InAppBrowser(private val context: Context) {

    fun openUrl(url: String?) {
        if (url != null) {
            val intent = Intent(context, WebViewActivity::class.java).also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // FLAG_ACTIVITY_REQUIRE_DEFAULT exists only from API 30, hence the version
                    // check.
                    it.flags = it.flags or Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
                }
                it.putExtra("extra_url", url)
            }
            context.startActivity(intent)
        }
    }
}
