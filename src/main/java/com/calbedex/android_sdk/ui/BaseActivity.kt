/*
 * Base for the SDK's activities: every back press is routed to closeActivity, which subclasses may
 * override, and pausing applies the SDK's own animation pair to the activity transition.
 */
package com.calbedex.android_sdk.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.calbedex.android_sdk.R

internal abstract class BaseActivity : AppCompatActivity() {

    open fun closeActivity() {
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback disables itself first, so a later back press falls to the
                // dispatcher's default handling instead of calling closeActivity again.
                isEnabled = false
                closeActivity()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.nothing, R.anim.center)
    }
}
