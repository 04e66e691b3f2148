/*
 * Base for controller-driven screens that keeps Firebase in-app messages suppressed from creation
 * and, on destroy, closes any held message dialog and reports its dismissal.
 */
package com.selvivex.ui.base

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.inAppMessaging
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDialog

import leakcanary.ObjectWatcher

/**
 * Base activity for screens driven by a [ControllerViewModel]. Suppresses in-app messages on
 * creation and dismisses a shown one on destroy.
 */
abstract class BaseControlActivity<VM : ControllerViewModel<*, *, *>> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var objectWatcher: ObjectWatcher

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so no message is displayed until the flag is cleared again.
        Firebase.inAppMessaging.setMessagesSuppressed(true)
        super.onCreate(savedInstanceState)
    }

    private var klzInAppMessage: KLZInAppMessagingDialog? = null
    private var callback: FirebaseInAppMessagingDisplayCallbacks? = null

    @CallSuper
    override fun onDestroy() {
        // State loss is allowed because onDestroy runs after the instance state is saved; Firebase
        // is then told of a dismissal of unknown type.
        klzInAppMessage?.dismissAllowingStateLoss()
        callback?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        super.onDestroy()
    }
}
