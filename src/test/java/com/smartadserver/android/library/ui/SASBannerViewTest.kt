/*
 * Checks behaviour of the ad SDK's display components under Robolectric. One case loads a banner
 * where no ad is delivered and counts the listener's calls. One sends a transparency report that
 * fails and counts its completions. One drives the customer-feedback controller and inspects what
 * reaches the feedback sink. Each case builds its own activity, so no state is shared between
 * them.
 */
package com.smartadserver.android.library.ui

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.feedback.FeedbackSink
import com.smartadserver.android.library.components.transparencyreport.AbstractTransparencyReportDialog
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.CustomerFeedbackButton
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.CustomerFeedbackDialog
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.CustomerFeedbackInfo
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.SCSCustomerFeedbackControllerImpl
import com.smartadserver.android.library.exception.SASNoAdToDeliverException
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import databinding.ReportItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SASBannerViewTest {

    @Test
    fun bannerWithoutAdTellsItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = SASBannerView(activity)
        activity.setContentView(banner)
        val failures = mutableListOf<Exception>()
        var loaded = 0
        // Each callback records what it gets, so the assertions can count loads and failures.
        banner.setBannerListener(object : SASBannerView.BannerListener {
            override fun onBannerAdLoaded(adView: SASBannerView, adResponseObject: SASAdElement) { loaded++ }
            override fun onBannerAdFailedToLoad(adView: SASBannerView, e: Exception) { failures += e }
            override fun onBannerAdExpanded(adView: SASBannerView) {}
            override fun onBannerAdCollapsed(adView: SASBannerView) {}
            override fun onBannerAdResized(adView: SASBannerView) {}
            override fun onBannerAdClosed(adView: SASBannerView) {}
            override fun onBannerAdClicked(adView: SASBannerView) {}
            override fun onBannerAdVideoEvent(adView: SASBannerView, state: Int) {}
        })

        // The placement carries numeric ids, a page name and a target string; no ad is delivered
        // for it here.
        banner.loadAd(SASAdPlacement(53623L, "epaper/phone/seite09", 24016, "reg=stmk;bez=graz", null, true))
        // Runs the callbacks the load posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, loaded)
        assertEquals(1, failures.size)
        assertTrue(failures[0] is SASNoAdToDeliverException)
        // After the failure the banner must no longer report that it is loading.
        assertFalse(banner.isLoading)
    }

    @Test
    fun failedTransparencyReportCompletesOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Supplies a fixed ad response and no capture bitmap.
        val report = object : AbstractTransparencyReportDialog(activity) {
            override fun getAdResponse(): String? = "<ad/>"
            override fun getCaptureBitmap(): Bitmap? = null
        }
        var completions = 0
        // The callback only counts its calls.
        report.showTransparencyReport { completions++ }
        shadowOf(Looper.getMainLooper()).idle()
        // The latest alert dialog is the report dialog shown by the call above.
        val reportDialog = ShadowAlertDialog.getLatestAlertDialog()
        val reasons = reportDialog.listView
        (0 until reasons.childCount).map { reasons.getChildAt(it) }
            .map { ReportItemBinding.bind(it).sasTransparencyreportItemRadioButton }
            .first { it.visibility == View.VISIBLE }.performClick()
        // The positive button sends the report.
        reportDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // No app here sends mail, so the report fails and an error dialog follows from the worker thread.
        var errorDialog = ShadowAlertDialog.getLatestAlertDialog()
        val deadline = System.currentTimeMillis() + 5000
        // Until the error dialog replaces the report dialog, each round sleeps so the worker
        // thread can run and then idles the looper so its dialog is shown, for at most 5 seconds.
        while (errorDialog === reportDialog && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            errorDialog = ShadowAlertDialog.getLatestAlertDialog()
        }
        assertNotEquals(reportDialog, errorDialog)
        // The neutral button closes the error dialog.
        errorDialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The failure and the closing together must complete the report exactly once.
        assertEquals(1, completions)
    }

    @Test
    fun customerFeedbackSendsNoAdvertisingIdAsNetworkCodes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buttonView = View(activity)
        val logged = mutableListOf<node.FeedbackNode>()
        // The sink records every node it receives, the button's listener is set on a plain view,
        // and the dialog factory returns a dialog that picks the first reason as soon as it is
        // shown.
        val controller = SCSCustomerFeedbackControllerImpl(
            activity, "1.0",
            object : FeedbackSink { override fun log(message: String, nodes: List<node.FeedbackNode>) { logged += nodes } },
            object : CustomerFeedbackButton {
                override val view: View = buttonView
                override fun setClickListener(clickListener: View.OnClickListener) = buttonView.setOnClickListener(clickListener)
            },
            customerFeedbackDialogFactory = { _, reasons, _ ->
                object : CustomerFeedbackDialog {
                    private var listener: CustomerFeedbackDialog.ReasonSelectionListener? = null
                    override fun setSelectionListener(listener: CustomerFeedbackDialog.ReasonSelectionListener) { this.listener = listener }
                    override fun show() { listener?.onReasonSelected(reasons.first()) }
                }
            })
        // The Identity holds the value that must not reappear below, with false as its second
        // field.
        controller.setInfo(CustomerFeedbackInfo(1, "7.0", "1", "display", 1, "app", null, "banner", null, "session", "request",
            CustomerFeedbackInfo.Identity("38400000-8cf0-11bd-b23e-10b96e40000d", false), true, null, null, null))

        // The click shows the dialog, which selects a reason at once, so the feedback is logged
        // synchronously.
        buttonView.performClick()

        // The content of the node named "sdk" is the map checked below.
        val sdk = logged.first { it.name == "sdk" }.content
        // The identity value must not be sent as mcc, and its flag must not be sent as mnc.
        assertNotEquals("38400000-8cf0-11bd-b23e-10b96e40000d", sdk["mcc"])
        assertNotEquals(false, sdk["mnc"])
    }
}
