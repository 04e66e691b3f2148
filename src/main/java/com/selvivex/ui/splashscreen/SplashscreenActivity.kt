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

import k.f.d.s.a0.f
import k.f.d.s.n_2
import k.f.d.s.z.p2

class SplashscreenActivity : BaseActivity<ActivitySplashscreenBinding, SplashscreenMvvm.ViewModel>(), SplashscreenMvvm.View {

    var klzInAppMessage: KLZInAppMessagingDialog? = null
    var callback: FirebaseInAppMessagingDisplayCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only before Android O is the orientation locked to portrait here; from O on it stays as
        // declared for the activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Injection runs before binding so that the viewModel read with !! below is already set.
        activityComponent().inject(this)

        setAndBindContentView(savedInstanceState, R.layout.activity_splashscreen)

        val viewModel: SplashscreenMvvm.ViewModel = viewModel!!
        viewModel.attachView(this, savedInstanceState)

        // bounce over-scroll on the start poster; scroll updates go to the view model
        val overScrollDecor: s.a.a.a.a.f = s.a.a.a.a.a(s.a.a.a.a.h.c(binding!!.startposter), 1f, 1f, -1F)
        overScrollDecor.h = viewModel

        // The launch intent is handled here; later intents reaching this instance arrive through
        // onNewIntent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A data URI takes priority over a "notification" extra; anything else falls back to a plain
     * load.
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

        // The flag is cleared on every resume; the display below shows a message only while it
        // stays false.
        k.f.a.d.e.m.q.c.b0(k.f.d.w.a.a).c_3 = false
        val inAppMessaging: n_2 = k.f.a.d.e.m.q.c.b0(k.f.d.w.a.a)
        val display = FirebaseInAppMessagingDisplay { triggeredInAppMessage, callbacks ->
            callback = callbacks
            if (triggeredInAppMessage.a == MessageType.CARD && !k.f.a.d.e.m.q.c.b0(k.f.d.w.a.a).c_3) { // card messages are shown in a custom dialog
                (callbacks as p2).a()
                klzInAppMessage = KLZInAppMessagingDialog.create(triggeredInAppMessage as f)
                klzInAppMessage?.show(supportFragmentManager, "inAppMessage")
                // Stays active until the dialog's dismiss listener resets it.
                viewModel?.setInAppMessageActive(true)
                // run the pending show transaction so the dialog is available below
                supportFragmentManager.C(true)
                supportFragmentManager.J()
                // The dialog is only available once the pending transaction has run above.
                klzInAppMessage?.dialog?.setOnDismissListener {
                    viewModel?.setInAppMessageActive(false)
                }
            } else if (!k.f.a.d.e.m.q.c.b0(k.f.d.w.a.a).c_3) {// this displays any message that does not have explicit behavior
                KLZInAppMessagingDisplay(this, supportFragmentManager)
                    .displayMessage(triggeredInAppMessage, callbacks)
            }
        }
        k.f.a.d.e.m.q.c.A0("Setting display event component")
        // Set in onResume and cleared in onStop, so messages are only displayed while this
        // activity is started.
        inAppMessaging.d = display
    }

    /**
     * Removes the in-app message display and dismisses a message that is still showing.
     */
    override fun onStop() {
        super.onStop()
        val firebaseApp = k.f.d.g.b()
        firebaseApp.a()
        val inAppMessaging: n_2 = firebaseApp.d.a(n_2::class.java)
        k.f.a.d.e.m.q.c.A0("Removing display event component")
        inAppMessaging.d = null
        // onStop can run after state is saved, where a plain dismiss would throw
        // IllegalStateException.
        klzInAppMessage?.dismissAllowingStateLoss()
        callback?.let {
            (it as p2).l(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
        }
    }
}
