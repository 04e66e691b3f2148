/*
 * Context and activity extensions for feedback and navigation: Material alert dialogs and toasts
 * built from resource ids or strings, finishing an activity with an optional result, and opening
 * URLs. Both URL openers pass the URL through addReferrerUrl before parsing it. The custom-tab
 * path prefers Chrome and falls back to the in-app FreeHtmlActivity.
 */
package com.selvivex.ui.base.navigator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.util.addReferrerUrl

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Key under which launchChromeCustomTabOrWebView nests its argument bundle in the FreeHtmlActivity
 * intent.
 */
const val EXTRA_ARG = "_args"

@Suppress("LongParameterList")
fun Context.showAlert(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int,
    @StringRes positiveButtonRes: Int? = null,
    positiveAction: Runnable? = null,
    @StringRes negativeButtonRes: Int? = null,
    negativeAction: Runnable? = null,
    @StringRes neutralButtonText: Int? = null,
    neutralAction: Runnable? = null,
    cancelable: Boolean = true,
    dismissAction: Runnable? = null
) {
    MaterialAlertDialogBuilder(this@showAlert)
        .apply {
            titleRes?.let { setTitle(it) }
            setMessage(messageRes)
            // A button is added only when its label is given. Its action may still be null, in
            // which case tapping the button just closes the dialog.
            positiveButtonRes?.let { setPositiveButton(it) { _, _ -> positiveAction?.run() } }
            negativeButtonRes?.let { setNegativeButton(it) { _, _ -> negativeAction?.run() } }
            neutralButtonText?.let { setNeutralButton(it) { _, _ -> neutralAction?.run() } }
            // The dismiss listener fires on every dismissal, including after any button tap, not
            // only on cancel.
            dismissAction?.let { setOnDismissListener { _ -> it.run() } }
            setCancelable(cancelable)
        }
        .show()
}

/**
 * Any length other than LENGTH_SHORT or LENGTH_LONG, for example 5, falls back to a long toast.
 */
fun Context.showToast(@StringRes message: Int, length: Int) =
    when (length) {
        Toast.LENGTH_SHORT -> Toast.makeText(this, message, Toast.LENGTH_SHORT)
        Toast.LENGTH_LONG -> Toast.makeText(this, message, Toast.LENGTH_LONG)
        else -> Toast.makeText(this, message, Toast.LENGTH_LONG)
    }.show()

@Suppress("LongParameterList")
fun Context.showAlert(
    title: String? = null,
    message: String,
    positiveButtonText: String? = null,
    positiveAction: Runnable? = null,
    negativeButtonText: String? = null,
    negativeAction: Runnable? = null,
    neutralButtonText: String? = null,
    neutralAction: Runnable? = null,
    cancelable: Boolean = true,
    dismissAction: Runnable? = null
) {
    MaterialAlertDialogBuilder(this@showAlert)
        .apply {
            title?.let { setTitle(it) }
            setMessage(message)
            setCancelable(cancelable)
            positiveButtonText?.let { setPositiveButton(it) { _, _ -> positiveAction?.run() } }
            negativeButtonText?.let { setNegativeButton(it) { _, _ -> negativeAction?.run() } }
            neutralButtonText?.let { setNeutralButton(it) { _, _ -> neutralAction?.run() } }
            dismissAction?.let { d -> setOnDismissListener { d.run() } }
        }
        .show()
}

fun Context.showToast(message: String, length: Int) =
    when (length) {
        Toast.LENGTH_SHORT -> Toast.makeText(this, message, Toast.LENGTH_SHORT)
        Toast.LENGTH_LONG -> Toast.makeText(this, message, Toast.LENGTH_LONG)
        else -> Toast.makeText(this, message, Toast.LENGTH_LONG)
    }.show()

fun FragmentActivity.finishActivity() {
    finish()
}

fun FragmentActivity.finishActivityWithResult(resultCode: Int, resultIntentFun: (Intent.() -> Unit)? = null) {
    // The result intent is built only when a builder lambda is passed; otherwise setResult
    // receives null data.
    val resultIntent = resultIntentFun?.let { Intent().apply(it) }
    setResult(resultCode, resultIntent)
    finish()
}

fun Context.launchChromeCustomTabOrWebView(url: String) {
    val builder = CustomTabsIntent.Builder().build()

    // Scans the installed apps for the Chrome package. If it is found, the tab intent is pinned to
    // it so that no other browser handles the URL.
    packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        .forEach {
            if (TextUtils.equals(it.packageName, "com.android.chrome")) {
                builder.intent.setPackage("com.android.chrome")
                return@forEach
            }
        }

    // When no activity can handle the tab intent, the ActivityNotFoundException branch opens the
    // URL in FreeHtmlActivity inside this app.
    try {
        builder.launchUrl(this, Uri.parse(url.addReferrerUrl()))
    } catch (e: ActivityNotFoundException) {
        // The URL, with its referrer, goes under EXTRA_URL inside a bundle stored under EXTRA_ARG,
        // so the receiver must read that bundle first.
        val args = bundleOf(
            FreeHtmlActivity.EXTRA_URL to url.addReferrerUrl()
        )

        startActivity(
            Intent(this, FreeHtmlActivity::class.java)
                .putExtra(EXTRA_ARG, args)
                .apply {
                    `package` = packageName
                }
        )
    }
}

fun Context.launchInExternalBrowser(url: String) {
    // There is no fallback here, so startActivity throws ActivityNotFoundException when no app can
    // view the URL.
    val urlWithReferrer = url.addReferrerUrl()
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithReferrer)))
}
