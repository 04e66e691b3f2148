/*
 * Splash screen activity that binds its layout, attaches itself to its view model and routes each
 * incoming intent to one of three loading calls. A data URI goes to loadFromUrl, extras holding a
 * "notification" key go to loadFromPush, and anything else goes to load. From onResume to onStop
 * it registers a Firebase In-App Messaging display component. Card messages open a dialog whose
 * visibility is mirrored into the view model, and other messages go to KLZInAppMessagingDisplay.
 * The two fields carry state from the display lambda to onStop, which unregisters the component
 * and dismisses what is still open.
 */
package com.selvivex.ui.splashscreen

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.MessageType
import com.selvivex.R
import com.selvivex.databinding.ActivitySplashscreenBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDialog
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDisplay

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.StaticOverScrollDecorAdapter
import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.firebase.inappmessaging.model.CardMessage
import timber.log.Timber

class SplashscreenActivity : BaseActivity<ActivitySplashscreenBinding, SplashscreenMvvm.ViewModel>(), SplashscreenMvvm.View {

    /**
     * Card dialog most recently created by the display lambda; onStop dismisses it.
     */
    var klzInAppMessage: KLZInAppMessagingDialog? = null
    /**
     * Callbacks of the most recently triggered message of any type, kept so onStop can report a
     * dismissal.
     */
    var callback: FirebaseInAppMessagingDisplayCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced only below Android O; newer devices keep the requested orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        activityComponent().inject(this)

        setAndBindContentView(savedInstanceState, R.layout.activity_splashscreen)

        // The !! throws if injection and binding above have not set viewModel.
        val viewModel: SplashscreenMvvm.ViewModel = viewModel!!
        viewModel.attachView(this, savedInstanceState)

        // bounce over-scroll on the start poster; scroll updates go to the view model
        val overScrollDecor: IOverScrollDecor = VerticalOverScrollBounceEffectDecorator(StaticOverScrollDecorAdapter(binding!!.startposter), 1f, 1f, -1F)
        overScrollDecor.setOverScrollUpdateListener(viewModel)

        // Routing runs after attachView, so the view model already has its view when loading
        // starts.
        handleIntent(intent)
    }

    /**
     * There is no setIntent here, so the activity's intent property still returns the launch
     * intent; only this routing sees the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A data URI takes precedence: an intent with both a URI and a "notification" extra goes to
     * loadFromUrl. A null intent falls through to load(), and nothing runs while viewModel is
     * null.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.data != null) {
            viewModel?.loadFromUrl(intent.data!!)
        } else if (intent?.extras?.containsKey("notification") == true) {
            viewModel?.loadFromPush(intent.extras!!)
        } else {
            viewModel?.load()
        }
    }

    override fun onResume() {
        super.onResume()

        // Suppression is lifted before registering because the lambda below shows nothing while
        // messages are suppressed.
        Firebase.inAppMessaging.setMessagesSuppressed(false)
        val inAppMessaging: FirebaseInAppMessaging = Firebase.inAppMessaging
        val display = FirebaseInAppMessagingDisplay { triggeredInAppMessage, callbacks ->
            callback = callbacks
            if (triggeredInAppMessage.messageType == MessageType.CARD && !Firebase.inAppMessaging.areMessagesSuppressed()) { // card messages are shown in a custom dialog
                // The impression is reported before the dialog is created.
                callbacks.impressionDetected()
                klzInAppMessage = KLZInAppMessagingDialog.create(triggeredInAppMessage as CardMessage)
                klzInAppMessage?.show(supportFragmentManager, "inAppMessage")
                // The flag is set true before the dismiss listener exists; the listener below sets
                // it back to false.
                viewModel?.setInAppMessageActive(true)
                // run the pending show transaction so the dialog is available below
                supportFragmentManager.executePendingTransactions()
                klzInAppMessage?.dialog?.setOnDismissListener {
                    viewModel?.setInAppMessageActive(false)
                }
            } else if (!Firebase.inAppMessaging.areMessagesSuppressed()) {// this displays any message that does not have explicit behavior
                KLZInAppMessagingDisplay(this)
                    .displayMessage(triggeredInAppMessage, callbacks)
            }
        }
        Timber.d("Setting display event component")
        // Each onResume replaces any earlier component with a new lambda bound to this activity.
        inAppMessaging.setMessageDisplayComponent(display)
    }

    /**
     * Removes the in-app message display and dismisses a message that is still showing.
     */
    override fun onStop() {
        super.onStop()
        val inAppMessaging: FirebaseInAppMessaging = Firebase.inAppMessaging
        Timber.d("Removing display event component")
        // Unregistering here stops the lambda from reaching this activity's fragment manager while
        // it is stopped.
        inAppMessaging.clearDisplayListener()
        klzInAppMessage?.dismissAllowingStateLoss()
        // The dismissal is reported with UNKNOWN_DISMISS_TYPE for whichever message came through
        // last, card or not.
        callback?.let {
            it.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        }
    }
}
