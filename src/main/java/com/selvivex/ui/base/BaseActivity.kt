/*
 * Binds a data-binding layout to a view model and drives Firebase in-app messages through the
 * activity lifecycle. A subclass assigns viewModel, then calls setAndBindContentView, which hands
 * the view model to the layout and attaches the activity; state saving and onDestroy forward to
 * the view model. Messages are suppressed in onCreate, set from the GDPR result in onResume, and a
 * shown card is dismissed in onStop.
 */
package com.selvivex.ui.base

import com.selvivex.BR
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.MessageType
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.local.UserRepo
import com.selvivex.data.provider.UserProvider
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.base.viewmodel.NoOpViewModel
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.billing.startIAPSus
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDialog
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDisplay
import com.selvivex.ui.tracking.Tracker

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Base activity that binds its layout to a view model and shows Firebase in-app messages.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : MvvmViewModel<*>> :
    AppCompatActivity(),
    MvvmView {
    /**
     * Must be assigned before setAndBindContentView, onSaveInstanceState or onDestroy, each of
     * which reads it.
     */
    lateinit var viewModel: VM

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps Firebase from showing a message until onResume sets the flag from the GDPR result.
        Firebase.inAppMessaging.setMessagesSuppressed(true)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onDestroy() {
        // Detach first so the view model drops this activity while the binding still exists;
        // clearing _binding afterwards makes later reads of binding throw.
        viewModel.detachView()
        callback = null
        _binding?.unbind()
        _binding = null
        super.onDestroy()
    }

    private var callback: FirebaseInAppMessagingDisplayCallbacks? = null
    private var klzInAppMessage: KLZInAppMessagingDialog? = null
    private var _binding: B? = null
    /**
     * Throws NullPointerException before setAndBindContentView has run or after onDestroy.
     */
    val binding: B
        get() = _binding!!

    // region LifeCycle
    override fun onResume() {
        super.onResume()
        // The Boolean passed in becomes the suppression flag. The component set here replaces
        // Firebase's renderer: cards open a dialog, other types go to KLZInAppMessagingDisplay,
        // and nothing shows while suppressed.
        GDPRManager.isFirstInitDone {
            Firebase.inAppMessaging.apply {
                setMessagesSuppressed(it)
                setMessageDisplayComponent { iam, cb ->
                    callback = cb
                    // Cards count as an impression before the dialog is shown; the CardMessage
                    // cast holds because the type was just checked.
                    if (iam.messageType == MessageType.CARD && !Firebase.inAppMessaging.areMessagesSuppressed()) {
                        cb.impressionDetected()
                        Timber.d("FIAM: iam is CardMessage")
                        klzInAppMessage = KLZInAppMessagingDialog.create(iam as CardMessage)
                        klzInAppMessage?.show(supportFragmentManager, "inAppMessage")
                        klzInAppMessage?.callback = cb
                        klzInAppMessage?.dialog?.setOnDismissListener {
                            Timber.d("FIAM: dismissed")
                        }
                    } else {
                        if (!Firebase.inAppMessaging.areMessagesSuppressed()) {
                            Timber.d("FIAM: not CardMessage but also not Suppressed")
                            KLZInAppMessagingDisplay(this@BaseActivity).displayMessage(iam, cb)
                        } else {
                            Timber.d("FIAM: Active FIAM exists. Skipping trigger")
                        }
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the view model writes into the bundle the framework has already
        // filled.
        viewModel.saveInstanceState(outState)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // Dismissing with state loss allowed is needed because onStop may follow the saved state,
        // where a plain dismiss throws; Firebase then hears the message was dismissed.
        Firebase.inAppMessaging.clearDisplayListener()
        klzInAppMessage?.dismissAllowingStateLoss()
        callback?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
    }

    override fun onUserInteraction() {
        // Runs on every touch, key or trackball event, so each one reports engagement.
        tracker.trackChartBeatEngagement()

        super.onUserInteraction()
    }

    // endregion

    /**
     * Sets the given layout as content view, binds the view model to it and attaches this
     * view to the view model.
     *
     * @param savedInstanceState passed on to the view model when attaching
     */
    @Suppress("UNCHECKED_CAST")
    fun setAndBindContentView(
        savedInstanceState: Bundle?,
        @LayoutRes layoutResId: Int
    ) {
        _binding = DataBindingUtil.setContentView<B>(this, layoutResId)?.apply {
            // BR.vm is the binding variable under which the layout receives the view model
            setVariable(BR.vm, viewModel)
        }

        // A ClassCastException while attaching means this activity is not the view type the view
        // model expects; only NoOpViewModel may ignore it.
        try {
            (viewModel as MvvmViewModel<MvvmView>).attachView(this, savedInstanceState)
        } catch (e: ClassCastException) {
            if (viewModel !is NoOpViewModel) {
                throw RuntimeException(
                    javaClass.simpleName
                        + " must implement MvvmView subclass as declared in "
                        + viewModel.javaClass.simpleName
                )
            }
        }
    }

    fun startIAP(iapParams: AndroidParams) {
        // lifecycleScope cancels the purchase flow when the activity is destroyed; the injected
        // fields must be set first.
        lifecycleScope.launch {
            this@BaseActivity.startIAPSus(
                iapParams,
                userRepo,
                tracker,
                klzPurchaseManager,
                userProvider
            )
        }
    }

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var klzPurchaseManager: KlzPurchaseManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userProvider: UserProvider

    @Inject
    internal lateinit var mProgressDialogManager: ActivityProgressDialogManager
}
