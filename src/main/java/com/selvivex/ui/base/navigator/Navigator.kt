/*
 * Contract for carrying out navigation and user feedback on behalf of a FragmentActivity. It
 * covers swapping fragments in a container and popping the back stack, showing and removing dialog
 * fragments by tag, and starting activities by class, intent or URL, optionally for a result. It
 * also covers finishing with a result and showing snackbars, toasts and alert dialogs. Overloads
 * differ in whether text comes as a resource id or a String, and whether extras come as a Bundle,
 * a single String or Parcelable, or an Intent-receiver lambda.
 */
package com.selvivex.ui.base.navigator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.selvivex.ui.base.BaseDialogFragment

interface Navigator {
    val activity: androidx.fragment.app.FragmentActivity

    companion object {
        /**
         * A plain val, not const, so Java code reads it through the companion's getter.
         */
        val EXTRA_ARG = "_args"
    }

    fun replaceFragment(containerId: Int, fragment: Fragment)
    /**
     * Overrides inherit these null defaults and cannot declare their own, so callers through the
     * interface may leave out tag and backStackName.
     */
    fun replaceFragmentAndAddToBackStack(containerId: Int, fragment: Fragment, tag: String? = null, backStackName: String? = null)

    fun showDialogFragment(dialog: BaseDialogFragment<*, *>, tag: String)
    fun removeDialogFragment(tag: String)

    fun popFragmentBackStackImmediate()

    fun startActivity(activityClass: Class<out Activity>)
    fun startActivity(activityClass: Class<out Activity>, requestCode: Int)

    fun startActivity(activityClass: Class<out Activity>, extras: Bundle)
    fun startActivity(activityClass: Class<out Activity>, extra: String)
    fun startActivity(activityClass: Class<out Activity>, extra: Parcelable)
    fun startActivity(activityClass: Class<out Activity>, init: Intent.() -> Unit)

    fun startActivity(intent: Intent)
    fun startActivity(intent: Intent, extras: Bundle)

    fun startActivity(url: String)
    fun startActivity(url: String, uri: Uri)
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun startActivityForResult(activityClass: Class<out Activity>, requestCode: Int)
    fun startActivityForResult(activityClass: Class<out Activity>, extra: String, requestCode: Int)
    fun startActivityForResult(activityClass: Class<out Activity>, extra: Parcelable, requestCode: Int)
    fun startActivityForResult(activityClass: Class<out Activity>, init: Intent.() -> Unit, requestCode: Int)
    /**
     * Both trailing parameters are Int, so swapping requestCode and resultCode still compiles.
     */
    fun startActivityForResult(activityClass: Class<out Activity>, requestCode: Int, resultCode: Int)
    fun finishActivityWithResult(resultCode: Int, onResult: (Intent.() -> Unit)? = null)

    fun finishActivity()
    fun finishAffinity()

    fun launchChromeCustomTabOrWebView(url: String)
    fun showSnackbar(message: String, length: Int)
    fun showSnackbar(messageId: Int, length: Int)

    fun showToast(messageId: Int, length: Int)
    fun showToast(message: String, length: Int)

    /**
     * Every argument but the message has a default, so callers name their arguments. A bare null
     * as the first argument would match both overloads, while naming messageId picks this one over
     * the String overload.
     */
    fun showAlert(titleId: Int? = null,
                  messageId: Int,
                  positiveButtonId: Int? = null,
                  positiveAction: Runnable? = null,
                  negativeButtonId: Int? = null,
                  negativeAction: Runnable? = null,
                  neutralButtonId: Int? = null,
                  neutralAction: Runnable? = null,
                  cancelable: Boolean = false,
                  cancelAction: Runnable? = null
    )

    fun showAlert(title: String? = null,
                  message: String,
                  positiveButton: String? = null,
                  positiveAction: Runnable? = null,
                  negativeButton: String? = null,
                  negativeAction: Runnable? = null,
                  neutralButton: String? = null,
                  neutralAction: Runnable? = null,
                  cancelable: Boolean = false,
                  cancelAction: Runnable? = null
    )
}
