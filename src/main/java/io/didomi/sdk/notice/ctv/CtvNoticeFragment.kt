/*
 * Shows the consent notice as a non-cancelable TV dialog fragment whose content comes from an
 * injected TVNoticeViewModel. Dependencies are injected in onAttach; the view binding is inflated
 * in onCreateView and filled in onViewCreated, where each button is shown or hidden, padded,
 * labelled and wired from the model, and the notice text and logo are bound. Click listeners
 * report to the model first, then either open preferences through NoticeDisplayController or ask
 * the host activity for the QR code screen. FragmentDismissHelper observes the notice state from
 * onViewCreated until onDestroyView cancels its jobs, stops the logo observation and clears the
 * binding.
 */
package io.didomi.sdk.notice.ctv

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import io.didomi.sdk.ConsentNoticeState
import io.didomi.sdk.Didomi
import io.didomi.sdk.FragmentDismissHelper
import io.didomi.sdk.FragmentNoticeCtvBinding
import io.didomi.sdk.NoticeDisplayController
import io.didomi.sdk.TVNoticeViewModel
import io.didomi.sdk.R
import io.didomi.sdk.VendorFilter
import io.didomi.sdk.bindLogo
import io.didomi.sdk.setPaddingResources
import io.didomi.sdk.stripAnchorTags
import io.didomi.sdk.toSpanned
import javax.inject.Inject

internal class CtvNoticeFragment : DialogFragment() {

    /**
     * Callbacks for the hosting activity; the fragment casts its activity with as?, so a host that
     * does not implement this interface gets no calls.
     */
    interface CtvNoticeListener {
        /**
         * Called when the object is asking for a QR code dialog to be displayed.
         */
        fun onQrCodeRequested()

        /**
         * Called when the Notice is closed.
         */
        fun onNoticeClosed()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every bind method returns early when it is
     * null.
     */
    private var binding: FragmentNoticeCtvBinding? = null
    private val stateHolder = FragmentDismissHelper()

    @Inject
    lateinit var model: TVNoticeViewModel

    @Inject
    lateinit var uiProvider: ConsentNoticeState

    @Inject
    lateinit var navigationManager: NoticeDisplayController

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before later
        // callbacks such as onViewCreated or dismiss read them.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun dismiss() {
        // The host is told the notice closed only after the dialog is dismissed, and the model is
        // notified last.
        super.dismiss()
        (activity as? CtvNoticeListener)?.onNoticeClosed()
        model.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Didomi_Theme_TVDialog)
        // Together with the next line, back presses and outside touches cannot close the dialog,
        // so it only closes through dismiss.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        // A transparent drawable with zero insets removes the default window background and
        // margins, so only the inflated layout is visible.
        window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                0, 0, 0, 0
            )
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return FragmentNoticeCtvBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel all the jobs running within the state helper, if any
        stateHolder.cancelJobs()

        // Stop observing the logo
        model.getLogoProvider().stopObserving(viewLifecycleOwner)

        // Null the binding
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind buttons
        bindSaveButton()
        // bindSaveButton runs first because, when its button is hidden, it hands default focus to
        // primaryButton, which bindPrimaryButton then configures.
        bindSecondaryButton()
        bindPrimaryButton()
        bindRejectButton()
        bindCustomizeButton()

        // Read once and used for both the notice text and the partners button label.
        val noticeAndPartnersProperties = model.getNoticeAndPartnersProperties()

        // bind text
        bindNoticeText(noticeAndPartnersProperties.getNoticeText())

        // bind vendors button
        bindPartnersButton(noticeAndPartnersProperties.getPartnersButtonText())

        binding?.let { b ->
            b.buttonsContainer.visibility = if (model.isQrCodeVisible() || model.isPartnersVisible()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // bind logo
            b.imageCtvNoticeLogo.bindLogo(
                viewLifecycleOwner,
                model.getLogoProvider()
            )
        }

        // Observe the state of the UI
        stateHolder.registerForNoticeState(this, uiProvider)
    }

    /**
     * Listeners are held in fields so each bind method attaches the same instance every time it
     * runs.
     */
    private val agreeClickListener = View.OnClickListener {
        model.onAgreeClicked()
    }
    private val disagreeClickListener = View.OnClickListener {
        model.onDisagreeClicked()
    }
    private val saveClickListener = View.OnClickListener {
        // The model records the click before navigation leaves this screen.
        model.onMoreInfoClicked()
        navigationManager.showPreferences(activity)
    }
    private val qrCodeClickListener = View.OnClickListener {
        model.onQrCodeClicked()
        (activity as? CtvNoticeListener)?.onQrCodeRequested()
    }
    private val vendorsClickListener = View.OnClickListener {
        model.onViewVendorsClicked()
        // Opens preferences with the Vendors filter instead of the default view used by
        // saveClickListener.
        navigationManager.showPreferences(activity, VendorFilter.Vendors)
    }

    private fun bindPrimaryButton() {
        val b = binding ?: return

        val button = b.primaryButton
        // When visible, the button gets horizontal padding, its listener and label; otherwise it
        // is GONE and takes no space. The other bind methods follow the same pattern.
        if (model.isAgreeButtonVisible()) {
            @SuppressLint("ResourceType")
            button.setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            button.setOnClickListener(agreeClickListener)
            button.text = model.getAgreeButtonText()
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    private fun bindSecondaryButton() {
        val b = binding ?: return

        val button = b.secondaryButton
        if (model.isDisagreeButtonVisible()) {
            @SuppressLint("ResourceType")
            button.setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            button.setOnClickListener(disagreeClickListener)
            // tv = false is passed explicitly even though this is the TV notice.
            button.text = model.getDisagreeButtonText(tv = false)
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    private fun bindRejectButton() {
        val b = binding ?: return

        val button = b.rejectButton
        if (model.isMoreInfoVisible()) {
            @SuppressLint("ResourceType")
            button.setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            button.setOnClickListener(saveClickListener)
            button.text = model.getMoreInfoText()
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    private fun bindCustomizeButton() {
        val b = binding ?: return

        val button = b.customizeButton
        if (model.isQrCodeVisible()) {
            @SuppressLint("ResourceType")
            button.setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            button.setOnClickListener(qrCodeClickListener)
            button.text = model.getQrCodeText()
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    private fun bindSaveButton() {
        val b = binding ?: return

        val button = b.saveButton
        if (model.isCustomizeVisible()) {
            button.visibility = View.VISIBLE
            // The button is made the default focus, and the post below requests focus only once
            // the view is attached and laid out.
            button.setFocusedByDefault(true)
            // Request the focus when the view is posted
            button.post {
                button.requestFocus()
            }

            @SuppressLint("ResourceType")
            button.setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )

            // Once this button loses focus it becomes disabled and unfocusable, so D-pad
            // navigation cannot come back to it.
            button.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    view.isEnabled = false
                    view.isFocusable = false
                }
            }
            // No click listener is attached here, unlike the other buttons.
            button.text = model.getCustomizeText()
        } else {
            button.visibility = View.GONE
            // Without the save button, primaryButton takes default focus and is made focusable,
            // including in touch mode, so the posted requestFocus can succeed.
            b.primaryButton.let {
                it.setFocusedByDefault(true)

                // Request focus when the view is posted
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.post { it.requestFocus() }
            }
        }
    }

    /**
     * Handle the state of the vendors button
     */
    private fun bindPartnersButton(partnersLabel: String?) {
        val b = binding ?: return

        val button = b.partnersButton
        if (model.isPartnersVisible()) {
            @SuppressLint("ResourceType")
            button.setPaddingResources(
                start = R.dimen.didomi_tv_button_padding,
                end = R.dimen.didomi_tv_button_padding
            )
            button.setOnClickListener(vendorsClickListener)
            // A null label leaves the button text empty.
            button.text = partnersLabel
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    private fun bindNoticeText(noticeText: String) {
        val b = binding ?: return

        val textView = b.noticeText

        // Limit the height of the text body to the screen height minus 300dp
        @Suppress("MagicNumber")
        textView.maxHeight =
            textView.resources.displayMetrics.heightPixels - (300 * (textView.resources.displayMetrics.density)).toInt()
        // The text goes through toSpanned, is trimmed and converted back to a plain String, so
        // span styling is dropped before stripAnchorTags is applied.
        textView.text = noticeText
            .toSpanned()
            .trim()
            .toString()
            .stripAnchorTags()
        // Uniform auto-size from 3 to 14 in steps of 1, with unit 2 (TypedValue.COMPLEX_UNIT_SP),
        // so long text shrinks to fit within maxHeight.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 3, 14, 1, 2)
    }

    companion object {
        /**
         * TVNoticeDialogActivity looks up this tag before adding the fragment, so a second
         * instance is not added.
         */
        const val TAG = "io.didomi.dialog.CONSENT_POPUP"
    }
}
