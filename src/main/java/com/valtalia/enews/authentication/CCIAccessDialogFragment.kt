/*
 * Dialog fragment that offers the access options: privacy policy, terms of service, cancel, login
 * and single purchase. Privacy and terms open in a browser. Cancel, login and purchase clicks go
 * to an InputCallback set by the host, so taps do nothing until setInputCallback is called. The
 * purchase button label combines a resource string with oneTimePrice. It is set when the view is
 * created and rewritten whenever accessDataProvider reports a new price.
 */
package com.valtalia.enews.authentication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.StyleIds
import app.resources.ViewIds
import com.valtalia.enews.settings.CCISettingsManager

/**
 * onCreate replaces coverImageUrl and oneTimePrice from the arguments bundle when one exists. A
 * bundle without a price key therefore sets oneTimePrice to null.
 */
open class CCIAccessDialogFragment(var coverImageUrl: String? = null, var oneTimePrice: String? = null, var subscriptionPrice: String? = null) :
    CCIPortraitLockedDialogFragment(),
    ICancellableView {
    private var inputCallback: InputCallback? = null
    /**
     * The host pushes prices in through this provider. A null singlePrice leaves the stored price
     * and label unchanged, and before the view exists only the field is updated.
     */
    var accessDataProvider: AccessDataProvider =
        object : AccessDataProvider {
            override fun onPriceInfo(
                singlePrice: String?,
                subscriptionPrice: String?,
            ) {
                if (singlePrice != null) {
                    oneTimePrice = singlePrice
                    (view?.findViewById(ViewIds.btn_single_purchase) as Button?)
                        ?.let { txtSinglePurchase ->
                            txtSinglePurchase.text = "${resources.getString(StringIds.text_single_purchase)} $singlePrice"
                        }
                }
            }
        }

    private fun onBuyClicked() {
        inputCallback?.onBuyButtonClicked()
    }

    private fun onLoginClicked() {
        inputCallback?.onLoginButtonClicked()
    }

    /**
     * Starts a browser only if some activity resolves the intent; otherwise it shows a toast.
     * requireActivity throws if the fragment is not attached.
     */
    private fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (resolveActivity(requireActivity().packageManager) != null) {
                startActivity(this)
            } else {
                Toast.makeText(context, getString(StringIds.no_browser_to_open_url), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupViews(view: View) {
        // ScrollingMovementMethod lets long subscription text scroll inside its TextView.
        view.findViewById<TextView>(ViewIds.txt_subscription_info).apply {
            movementMethod = ScrollingMovementMethod()
        }

        // Each URL is read from settings at click time, so a later settings change is picked up.
        view.findViewById<View>(ViewIds.btn_privacy_policy).setOnClickListener {
            openUrl(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().privacyUrl)
        }

        view.findViewById<View>(ViewIds.btn_terms_service).setOnClickListener {
            openUrl(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().termsAndConditionsUrl)
        }

        view.findViewById<View>(ViewIds.btn_cancel).setOnClickListener {
            onCancelClicked()
        }

        view.findViewById<View>(ViewIds.btn_login).setOnClickListener {
            onLoginClicked()
        }

        view.findViewById<View>(ViewIds.btn_single_purchase).setOnClickListener {
            onBuyClicked()
        }
    }

    override fun dismissView() {
        this.dismiss()
    }

    override fun notifyOnCancelListeners() {
        inputCallback?.onCancelButtonClicked()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The animation is set here because the dialog window exists by this point.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.attributes?.windowAnimations = StyleIds.DialogAnimation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.apply {
            coverImageUrl = getString("coverImageUrl")
            oneTimePrice = getString("price")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Keeping the instance across configuration changes keeps the constructor values, prices
        // and input callback.
        retainInstance = true
        val view = inflater.inflate(LayoutIds.access_dialog_layout, container, false)
        setupViews(view)
        return view
    }

    /**
     * With a retained instance, clearing the dismiss message stops the view's destruction from
     * dismissing the retained dialog.
     */
    override fun onDestroyView() {
        dialog?.let { dialog ->
            if (retainInstance) {
                dialog.setDismissMessage(null)
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null oneTimePrice appears as the text null after the label.
        view.findViewById<Button>(ViewIds.btn_single_purchase)?.let { txtSinglePurchase ->
            txtSinglePurchase.text = "${resources.getString(StringIds.text_single_purchase)} $oneTimePrice"
        }
    }

    fun setInputCallback(callback: InputCallback?) {
        this.inputCallback = callback
    }

    companion object {
        /**
         * AccessControllerActivity looks the fragment up by this tag to dismiss it.
         */
        val TAG: String = CCIAccessDialogFragment::class.java.name
    }

    interface AccessDataProvider {
        fun onPriceInfo(
            oneTimePrice: String? = null,
            subscriptionPrice: String? = null,
        )
    }

    interface InputCallback {
        fun onBuyButtonClicked()

        fun onCancelButtonClicked()

        fun onLoginButtonClicked()
    }
}
