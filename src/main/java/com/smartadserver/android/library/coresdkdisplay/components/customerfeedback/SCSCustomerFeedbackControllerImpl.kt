/*
 * Wires a feedback button to a dialog for picking a reason, and sends the chosen reason to a
 * remote feedback sink. A click calls the listener's onFeedbackRequested, then builds a dialog
 * from the current reason list through the dialog factory. The dialog's answer is logged if info
 * has been set, then reported back through onFeedbackCompleted. setInfo and setReasons can be
 * called at any time before a click, since their values are only read when a click or a selection
 * happens. The class also resizes the button to a square dp size on the main thread, and lazily
 * builds a placeholder view with centered text.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.feedback.FeedbackSink
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogSDKNode
import com.smartadserver.android.library.coresdkdisplay.network.SCSNetworkInfo
import com.smartadserver.android.library.coresdkdisplay.util.AppUtilProvider
import com.smartadserver.android.library.coresdkdisplay.util.DeviceInfoProvider
import com.smartadserver.android.library.coresdkdisplay.util.LibraryInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSAppUtil
import com.smartadserver.android.library.coresdkdisplay.util.SCSButtonSize
import com.smartadserver.android.library.coresdkdisplay.util.SCSConstants
import com.smartadserver.android.library.coresdkdisplay.util.SCSDeviceInfo
import com.smartadserver.android.library.coresdkdisplay.util.VersionProvider
import com.smartadserver.android.library.coresdkdisplay.util.ccpastring.SCSCcpaString
import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString
import com.smartadserver.android.library.coresdkdisplay.util.tcfstring.SCSTcfString
import feedbacknode.FeedbackReasonNode
import feedbacknode.SdkInfoNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every parameter after the button has a default that callers may replace; the dialog factory
 * receives the context, the reasons and the framework version string.
 */
internal class SCSCustomerFeedbackControllerImpl(
    context: Context,
    private val frameworkVersionString: String,
    private val customerFeedbackRemoteLogger: FeedbackSink,
    customerFeedbackButton: CustomerFeedbackButton,
    private val coreLibraryInfo: VersionProvider = LibraryInfo.getInstance(),
    private val appUtil: AppUtilProvider = SCSAppUtil.getSharedInstance(context),
    private val deviceInfo: DeviceInfoProvider = SCSDeviceInfo,
    private val customerFeedbackDialogFactory: (Context, List<CustomerFeedbackReason>, frameworkVersion: String) -> CustomerFeedbackDialog =
        { contxt, reasons, frameworkVersion -> SCSCustomerFeedbackDialogImpl(contxt, reasons, frameworkVersion) }
) {

    // Optional. Every call on it is null-safe, so with no listener set the flow still runs, just
    // without callbacks.
    var listener: CustomerFeedbackListener? = null

    // Context for the logged report. While it is null, a selected reason is still reported to the
    // listener, but nothing is sent to the sink.
    private var info: CustomerFeedbackInfo? = null

    val customerFeedbackButtonView: View = customerFeedbackButton.view

    // Starts from the default reason map: each key becomes an id, each value becomes a message,
    // and the list is sorted by ascending id.
    private var reasons: List<CustomerFeedbackReason> = SCSConstants.CustomerFeedback.DEFAULT_REASONS.map {
        CustomerFeedbackReason(
            id = it.key,
            message = it.value
        )
    }.sortedWith(ReasonComparator()).toMutableList()

    init {
        // Registered once at construction, so every tap on the button starts the feedback flow.
        customerFeedbackButton.setClickListener { view -> handleButtonClick(view) }
    }

    fun setInfo(info: CustomerFeedbackInfo) {
        this.info = info
    }

    // The given list replaces the current one as it is. It is not sorted here, so the next dialog
    // shows the reasons in the caller's order.
    fun setReasons(reasons: List<CustomerFeedbackReason>) {
        this.reasons = reasons
    }

    private fun handleButtonClick(view: View) {
        listener?.onFeedbackRequested()

        // The dialog is created with the context of the button's root view, not the context passed
        // to the constructor.
        showDialog(customerFeedbackButtonView.rootView.context)
    }

    private fun showDialog(context: Context) {
        // A new dialog is built on each click, so a reason list that changed between clicks is
        // picked up.
        val dialog: CustomerFeedbackDialog = customerFeedbackDialogFactory(context, reasons, frameworkVersionString)
        dialog.setSelectionListener(object : CustomerFeedbackDialog.ReasonSelectionListener {
            override fun onReasonSelected(selectedReason: CustomerFeedbackReason?) {
                // A null selection logs nothing and completes with false. A chosen reason is
                // logged first, then completion is called with true, which tells the listener to
                // close the ad.
                selectedReason?.let { logReason(it) }
                listener?.onFeedbackCompleted(selectedReason != null)
            }
        })
        dialog.show()
    }

    private fun logReason(reason: CustomerFeedbackReason) {
        // Without info nothing is sent at all. Otherwise the report is the reason message plus
        // three nodes in a fixed order: the reason, the SDK info taken from info, and then the
        // general log node.
        info?.let { info ->
            val feedbackNode = FeedbackReasonNode(
                reasonId = reason.id,
                reasonMessage = reason.message
            )

            val feedbackSdkInfoNode = SdkInfoNode(
                sdkApiLevel = info.sdkApiLevel,
                sdkVersion = info.sdkVersion,
                sdkBuild = info.sdkBuild,
                sdkType = info.sdkType,
                sdkProfileId = info.sdkProfileId,
                sdkAppId = info.sdkAppId,
                sdkVectorId = info.sdkVectorId,
                sdkProduct = info.sdkProduct,
            )

            // Consent fields are sent empty, false or UNKNOWN, and cacheKey is null. This report
            // carries no consent data. No mobile country or network code is known here, so both
            // are null.
            val sdkInfoNode = SCSLogSDKNode(
                externalId = info.externalId,
                sessionId = info.sessionId,
                requestId = info.requestId,
                cacheKey = null,
                libraryVersion = coreLibraryInfo.getVersion(),
                appId = appUtil.getAppId(),
                appBuild = appUtil.getAppBuild(),
                appVersion = appUtil.getAppVersion(),
                deviceModel = Build.MODEL,
                deviceVersion = Build.VERSION.RELEASE,
                mobileCountryCode = null,
                mobileNetworkCode = null,
                userConsentStringIABGPP = "",
                gppSectionName = "",
                gppVersion = SCSGppString.GppVersion.GPP_V_UNKNOWN,
                userConsentSubjectToIAB = false,
                userConsentStringIABTCF = "",
                userConsentSubjectToIABTCF = false,
                iabTcfVersion = SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN,
                iabTcfDidAscii = "",
                iabTcfIsServiceSpecific = false,
                ccpaVersion = SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN,
                networkType = SCSNetworkInfo.getNetworkType().value,
                sdkImplementationType = if (info.isPrimarySdk) SCSLogSDKNode.SdkImplementationType.PRIMARY else SCSLogSDKNode.SdkImplementationType.SECONDARY,
                glEsVersion = deviceInfo.getGlEsVersion(),
                mediationAdUnitIdentifier = info.mediationAdUnitIdentifier,
                mediationNetworkName = info.mediationNetworkName,
                oItGroup = info.oItGroup,
            )

            // Log the feedback
            customerFeedbackRemoteLogger.log(reason.message, listOf(feedbackNode, feedbackSdkInfoNode, sdkInfoNode))
        }

    }

    // Width and height both come from size.dp, so the button is square. applyDimension multiplies
    // dp by the display density: for example, 30 dp at density 2.625 gives 78.75, which toInt
    // truncates to 78 px.
    fun setCustomerFeedbackButtonSize(size: SCSButtonSize) {
        val metrics: DisplayMetrics = customerFeedbackButtonView.context.resources.displayMetrics

        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size.dp.toFloat(),
            metrics
        ).toInt()

        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size.dp.toFloat(),
            metrics
        ).toInt()

        // Layout params are applied on the main thread
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // Expects the view to already have layout params, which are changed in place.
            // Main.immediate runs this block at once when already on the main thread, and
            // otherwise posts it there.
            val newLayoutParams = customerFeedbackButtonView.layoutParams.apply {
                this.width = width
                this.height = height
            }
            // Assigning the params back makes the view request a new layout; changing the fields
            // alone would not resize it on screen.
            customerFeedbackButtonView.layoutParams = newLayoutParams
        }
    }

    // Orders reasons by ascending id through compareValues, which puts null ids first.
    private class ReasonComparator: Comparator<CustomerFeedbackReason> {
        override fun compare(o1: CustomerFeedbackReason, o2: CustomerFeedbackReason): Int = compareValues(o1.id, o2.id)

    }


    // Built on first access and reused afterwards. It uses the constructor's context and holds a
    // 12sp text view centered horizontally and vertically in a RelativeLayout.
    val placeholderView: View by lazy {
        RelativeLayout(context).also { container ->
            val textView = TextView(context).also {
                it.text = "The ad was closed by ExampleAds."
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                it.addRule(RelativeLayout.CENTER_VERTICAL)
            }

            container.addView(textView, params)
        }
    }
}
