/*
 * Shows a bottom-sheet dialog with the vendor currently selected in the shared vendors model, and
 * lets the user change that vendor's consent and legitimate-interest toggles. Dependencies are
 * injected in onAttach, the layout is inflated in onCreateView, and onViewCreated reads the
 * selected vendor once, then runs a fixed series of render methods. Each render method either
 * fills its section or hides it when the model returns null. Device-storage disclosures may load
 * asynchronously behind a loader, with a LiveData observer that renders them and then detaches.
 * onDestroyView releases the bindings, the observers and the list adapter.
 */
package io.didomi.sdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import io.didomi.sdk.models.DeviceStorageDisclosures
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle

import androidx.core.content.ContextCompat

/**
 * The lateinit fields are filled by the component's visit in onAttach, so reading them before
 * attachment throws UninitializedPropertyAccessException.
 */
internal class VendorDetailFragment : BaseBottomSheetDialog() {
    override lateinit var themeProvider: ThemeProvider
    lateinit var model: VendorsViewModel
    lateinit var disclosuresModel: VendorDeviceStorageViewModel
    lateinit var uiProvider: ConsentNoticeState

    /**
     * Non-null only between onCreateView and onDestroyView. Every render method goes through
     * binding?.let, so a call after teardown does nothing.
     */
    private var binding: FragmentVendorDetailBinding? = null
    /**
     * Bound onto the footer include inside binding, so it has the same lifetime and is cleared
     * alongside it.
     */
    private var footerBinding: VendorsBottomBarBinding? = null
    /**
     * Held so unobserveConsent can detach it. It is null whenever no device-storage load is being
     * watched.
     */
    private var vendorObserver: Observer<Boolean?>? = null

    /**
     * The clicked row index is stored in the shared disclosures model first, and then the detail
     * dialog is opened in this dialog's child fragment manager, which ties it to this fragment's
     * lifecycle.
     */
    private val purposeClickListener = object : DisclosureAdapter.ItemClickListener { override fun onItemClick(index: Int) {
        disclosuresModel.selectDisclosure(index)
        DeviceStorageDisclosureFragment.show(childFragmentManager)
    } }

    /**
     * Its jobs are cancelled in onDestroyView, and it is registered for preferences state at the
     * end of onViewCreated.
     */
    private val stateHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit dependencies are set before any
        // later lifecycle callback uses them.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVendorDetailBinding.inflate(inflater, container, false)
        // The !! cannot fail here because binding was assigned on the line above.
        footerBinding = VendorsBottomBarBinding.bind(binding!!.footer.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order: cancel pending jobs, detach the device-storage observer and the logo
        // observation, then unhook the RecyclerView before the bindings are dropped.
        stateHelper.cancelJobs()
        unobserveConsent()
        model.logoProvider.stopObserving(viewLifecycleOwner)
        binding?.deviceStorageDisclosuresList?.let {
            // Clearing the adapter and layout manager stops the RecyclerView from keeping the
            // adapter, and the click listener that captures this fragment, after the view is gone.
            it.adapter = null
            it.layoutManager = null
        }
        binding = null
        footerBinding = null
        // Sets the model's updating-selection flag to true every time this view goes away.
        model.setUpdatingSelection(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is read once and not observed, so a selection change while the dialog is open
        // does not re-render it.
        val vendor = model.getSelectedVendor().value
        if (vendor == null) {
            Log.e("Vendor not initialized, abort")
            // Returning right after dismiss keeps every render method, and the state-helper
            // registration, from running without a vendor.
            dismiss()
            return
        }

        binding?.let {
            it.header.bindLogo(
                logoProvider = model.logoProvider,
                lifecycleOwner = viewLifecycleOwner,
                title = model.getLegIntSummary()
            )
            it.closeButton
                .run {
                    applyAccessibility(
                        model.getBackToPartnersAccessibility()
                    )
                    setTint(themeProvider.disabledColor)
                    setOnClickListener {
                        dismiss()
                    }
                }
            it.title.run {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = model.getVendorNameText(vendor)
            }
            it.consentDataprocessingSwitch.run {
                applyAccessibility(
                    model.getConsentToggleSummary()
                )
                // Falls back to UNKNOWN when the LiveData has no value yet. The state is assigned
                // before setCallback, so this initial assignment cannot reach the model.
                state = model.getSelectedVendorConsentState().value ?: DidomiToggle.State.UNKNOWN
                setCallback(object : DidomiToggle.ToggleCallback {
                    override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                        // A user change is written to the model and broadcast, and then the
                        // accessibility summary is read again so it reflects the new state.
                        model.setSelectedVendorConsentState(state)
                        model.notifyPreferencesChanged()
                        this@run.updateAccessibility(
                            model.getConsentToggleSummary()
                        )
                    }
                })
            }
            it.liDataprocessingSwitch.run {
                applyAccessibility(
                    model.getLegIntToggleSummary()
                )
                // The state is only assigned when the LiveData holds a value. Otherwise the toggle
                // keeps whatever state the layout gave it.
                model.getSelectedVendorLegIntStateFor().value?.let { state -> this.state = state }
                setCallback(object : DidomiToggle.ToggleCallback {
                    override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                        model.setLegIntState(state)
                        model.notifyPreferencesChanged()
                        this@run.updateAccessibility(
                            model.getLegIntToggleSummary()
                        )
                    }
                })
            }

            // renderCookies must run before observeDeviceStorage, because updateCookiesVisibility
            // copies the disclaimer visibility that renderCookies sets.
            renderDataProcessing(vendor)
            renderLegitimateInterest(vendor)
            renderAdditionalDataProcessing(vendor)
            renderEssentialPurposes(vendor)
            renderDataCategories(vendor)
            renderButtons(vendor)
            renderCookies(vendor)
            observeDeviceStorage(vendor)
            // Runs last and only affects the bottom divider and the footer, so no earlier section
            // is affected.
            hideUnusedViews()
        }

        // Registered only after a successful render. The abort path above skips it.
        stateHelper.registerForPreferencesState(this, uiProvider)
    }

    private fun renderDataProcessing(vendor: InternalVendor) {
        binding?.let {
            // The model returns a pair of section title and items, or null. Null hides the header,
            // list and separator together.
            val dataProcessing = model.getDataProcessingWithPurposes(vendor)
            if (dataProcessing == null) {
                it.consentDataprocessingHeader.isVisible = false
                it.consentDataprocessingList.isVisible = false
                it.consentSeparator.isVisible = false
                return
            }

            it.consentDataprocessingTitle.run {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = dataProcessing.first
            }

            it.consentDataprocessingList.run {
                // Clearing first keeps a repeated render from duplicating rows. Each row gets its
                // position, so three purposes bind indices 0, 1 and 2.
                removeAllViews()
                for ((index, item) in dataProcessing.second.withIndex()) {
                    val v = DataProcessingView(context)
                    v.bind(index, item)
                    addView(v)
                }
                setListItemCollectionInfo()
            }

            it.consentSeparator.applyDividerTheme(themeProvider)
        }
    }

    /**
     * Same pattern as renderDataProcessing, fed by the legitimate-interest purposes with
     * retention.
     */
    private fun renderLegitimateInterest(vendor: InternalVendor) {
        binding?.let {
            val legitimateInterests = model.getLegIntPurposesWithRetention(vendor)
            if (legitimateInterests == null) {
                it.liDataprocessingHeader.isVisible = false
                it.liDataprocessingList.isVisible = false
                it.liSeparator.isVisible = false
                return
            }

            it.liDataprocessingTitle.run {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = legitimateInterests.first
            }

            it.liDataprocessingList.run {
                removeAllViews()
                for ((index, item) in legitimateInterests.second.withIndex()) {
                    val v = DataProcessingView(context)
                    v.bind(index, item)
                    addView(v)
                }
                setListItemCollectionInfo()
            }

            it.liSeparator.applyDividerTheme(themeProvider)
        }
    }

    /**
     * Same pattern, but on null it hides the title itself rather than a header container.
     */
    private fun renderAdditionalDataProcessing(vendor: InternalVendor) {
        binding?.let {
            val dataProcessing = model.getPurposesWithDataRetention(vendor)
            if (dataProcessing == null) {
                it.additionalDataprocessingTitle.isVisible = false
                it.additionalDataprocessingList.isVisible = false
                it.additionalDataprocessingSeparator.isVisible = false
                return
            }

            it.additionalDataprocessingTitle.run {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = dataProcessing.first
            }
            it.additionalDataprocessingList.run {
                removeAllViews()
                for ((index, item) in dataProcessing.second.withIndex()) {
                    val v = DataProcessingView(context)
                    v.bind(index, item)
                    addView(v)
                }
                setListItemCollectionInfo()
            }

            it.additionalDataprocessingSeparator.applyDividerTheme(themeProvider)
        }
    }

    /**
     * Same pattern, fed by getDataProcessingForVendor.
     */
    private fun renderEssentialPurposes(vendor: InternalVendor) {
        binding?.let {
            val essentialPurposes = model.getDataProcessingForVendor(vendor)
            if (essentialPurposes == null) {
                it.essentialPurposesTitle.isVisible = false
                it.essentialPurposesList.isVisible = false
                it.essentialPurposesSeparator.isVisible = false
                return
            }

            it.essentialPurposesTitle.run {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = essentialPurposes.first
            }

            it.essentialPurposesList.run {
                removeAllViews()
                for ((index, item) in essentialPurposes.second.withIndex()) {
                    val v = DataProcessingView(context)
                    v.bind(index, item)
                    addView(v)
                }
                setListItemCollectionInfo()
            }

            it.essentialPurposesSeparator.applyDividerTheme(themeProvider)
        }
    }

    /**
     * Unlike the purpose sections, these rows get no index and no collection info, and they are
     * styled with the body style passed in.
     */
    private fun renderDataCategories(vendor: InternalVendor) {
        binding?.let {
            val dataCategories = model.getCategoriesWithDescriptions(vendor)
            if (dataCategories == null) {
                it.dataCategoriesTitle.isVisible = false
                it.dataCategoriesList.isVisible = false
                it.dataCategoriesSeparator.isVisible = false
                return
            }

            it.dataCategoriesTitle.run {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = dataCategories.first
            }

            it.dataCategoriesList.run {
                removeAllViews()
                for (item in dataCategories.second) {
                    val v = DataCategoryView(context)
                    v.bind(item, themeProvider.viewHelper.bodyStyle)
                    addView(v)
                }
            }

            it.dataCategoriesSeparator.applyDividerTheme(themeProvider)
        }
    }

    private fun renderCookies(vendor: InternalVendor) {
        binding?.let {
            // The title shows for a vendor that uses storage or disclosures, but the disclaimer
            // only for one that uses storage. For example, a vendor with disclosures and no
            // storage gets a title and a hidden disclaimer.
            if (vendor.usesStorageOrDisclosure) {
                it.cookiesSectionTitle.run {
                    applyTheme(themeProvider.viewHelper.titleStyle)
                    text = model.deviceStorageTitle
                }
                it.cookiesSectionDisclaimer.run {
                    if (vendor.usesStorage) {
                        applyTheme(themeProvider.viewHelper.bodyStyle)
                        text = model.getStorageDurationText(vendor)
                    } else {
                        isVisible = false
                    }
                }
            } else {
                it.cookiesSectionTitle.isVisible = false
                it.cookiesSectionDisclaimer.isVisible = false
            }
        }
    }

    private fun renderButtons(vendor: InternalVendor) {
        // Computed once because it drives both the disclaimer and the privacy link. A null URL
        // hides both.
        val policyUrl = model.getPrivacyPolicyUrl(vendor)
        binding?.privacyPolicyDisclaimer?.let { disclaimerTextView ->
            if (policyUrl == null) {
                disclaimerTextView.isVisible = false
            } else {
                disclaimerTextView.text = model.getDisclaimerText(vendor)
                disclaimerTextView.applyTheme(themeProvider.viewHelper.disclaimerStyle)
            }
        }

        binding?.iabTcfLink?.let { button ->
            if (!model.isIabVendor(vendor)) {
                button.isVisible = false
            } else {
                button.applyTheme(themeProvider.viewHelper.buttonStyle)
                val linkText = model.getIabTransparencyLinkText().applyExternalLinkIcons(
                    button,
                    button.textColors
                )
                button.text = linkText
                button.setAccessibilityProperties(
                    label = model.linkIabTcfWebsiteTitle()
                )
                button.setOnClickListener {
                    openVendorPolicy(button)
                }
            }
        }

        binding?.privacyLink?.let { button ->
            if (policyUrl == null) {
                button.isVisible = false
            } else {
                button.applyTheme(themeProvider.viewHelper.buttonStyle)
                val linkText = model.getPrivacyPolicyLinkText(vendor).applyExternalLinkIcons(
                    button,
                    button.textColors
                )
                button.text = linkText
                button.setAccessibilityProperties(
                    label = model.linkPrivacyPolicyTitle
                )
                button.setOnClickListener {
                    openUrl(policyUrl, button)
                }
            }
        }

        binding?.legIntClaimLink?.let { button ->
            val claimUrl = model.getLegIntClaimText(vendor)
            if (claimUrl == null) {
                button.isVisible = false
            } else {
                button.applyTheme(themeProvider.viewHelper.buttonStyle)
                button.setAccessibilityProperties(
                    label = model.linkPrivacyPolicyTitle
                )
                button.setOnClickListener {
                    openUrl(claimUrl, button)
                }
                val linkText = model.legIntLinkSpannable.applyExternalLinkIcons(
                    button,
                    button.textColors
                )
                button.text = linkText
            }
        }
    }

    private fun hideUnusedViews() {
        binding?.bottomDivider?.applyBottomDividerColor(themeProvider)
        footerBinding?.let { bar ->
            if (model.isCustomPurposesEnabled()) {
                bar.root.isVisible = false
            } else {
                bar.vendorsSubtext.isVisible = false
                bar.buttonSave.isVisible = false
                bar.vendorLogoBottomBar.run {
                    isVisible = true
                    setTint(themeProvider.logoColor)
                }
            }
        }
    }

    /**
     * Uses the button's context to start an ACTION_VIEW intent. Only ActivityNotFoundException is
     * caught, so any other failure from startActivity still propagates.
     */
    private fun openUrl(link: String, button: AppCompatButton) {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(link)
        )
        try {
            button.context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device can open the URL.
        }
    }

    /**
     * Same as openUrl, but the target comes from the model's IAB policy URL.
     */
    private fun openVendorPolicy(button: AppCompatButton) {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(model.getIabPolicyUrl())
        )
        try {
            button.context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            // No app on this device can open the privacy policy URL.
        }
    }

    /**
     * Three outcomes: disclosures produce a list; no disclosures but a storage URL produce a link
     * text; neither hides both and syncs the cookies title. The loader is hidden in every case.
     */
    private fun renderDeviceStorage(vendor: InternalVendor) {
        binding?.let {
            it.deviceStorageDisclosuresLoader.isVisible = false
            if (!model.hasDeviceStorageDisclosures(vendor)) {
                it.deviceStorageDisclosuresList.isVisible = false
                if (!model.hasDeviceStorageUrl(vendor)) {
                    it.deviceStorageDisclosuresLink.isVisible = false
                    // With no list and no link, the cookies title follows the disclaimer, so a
                    // vendor without storage ends up with no cookies section.
                    updateCookiesVisibility()
                } else {
                    it.deviceStorageDisclosuresLink.run {
                        setTextColor(themeProvider.disabledColor)
                        text = model.getDeviceStorageDisclosureText(vendor)
                        // LinkMovementMethod makes the link spans in the returned text respond to
                        // taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        if (themeProvider.hasLinkText) {
                            setLinkTextColor(themeProvider.secondaryStrokeColor)
                        }
                    }
                }
            } else {
                it.deviceStorageDisclosuresLink.isVisible = false
                // The vendor is stored in the disclosures model first, because the adapter's items
                // are read from getDisclosureItems right after.
                disclosuresModel.setVendor(
                    vendor.name,
                    vendor.deviceStorageDisclosures as DeviceStorageDisclosures
                )
                it.deviceStorageDisclosuresList.run {
                    adapter = DisclosureAdapter(purposeClickListener, disclosuresModel.getDisclosureItems(), themeProvider)
                    layoutManager = LinearLayoutManager(context)
                    // A divider decoration is added on each call. Its colour comes from the dark
                    // or light divider resource, depending on the theme.
                    addItemDecoration(
                        DividerDecoration(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    if (themeProvider.isDarkTheme)
                                        R.color.didomi_dark_divider
                                    else
                                        R.color.didomi_light_divider
                                )
                            )
                        )
                    )
                    isVisible = true
                }
            }
        }
    }

    private fun observeDeviceStorage(vendor: InternalVendor) {
        // If loading has already finished, the list is rendered at once and no observer or loader
        // is set up.
        if (model.isDeviceStorageCompleteValue()) {
            renderDeviceStorage(vendor)
            return
        }

        binding?.deviceStorageDisclosuresLoader?.run {
            indeterminateTintList = ColorStateList.valueOf(themeProvider.lightShade)
            isVisible = true
        }

        // On completion the observer detaches itself before rendering, so the list is built once
        // per load. Any other value only syncs the cookies title with its disclaimer.
        val observer = Observer<Boolean?> { complete ->
            if (complete == true) {
                unobserveConsent()
                renderDeviceStorage(vendor)
            } else {
                updateCookiesVisibility()
            }
        }
        // Observed with the fragment, not the view lifecycle owner, and registered before the load
        // starts. LiveData also delivers the latest value on registration.
        model.getDeviceStorageCompleteState().observe(this, observer)
        vendorObserver = observer
        // Loading is triggered only after the observer is in place.
        model.loadVendorDeviceStorageDisclosures(vendor)
    }

    /**
     * Detaches the stored observer and clears it, so a second call does nothing.
     */
    private fun unobserveConsent() {
        vendorObserver?.let {
            model.getDeviceStorageCompleteState().removeObserver(it)
            vendorObserver = null
        }
    }

    private fun updateCookiesVisibility() {
        // The cookies section title follows the visibility of its disclaimer.
        binding?.let {
            // For example, a disclaimer hidden by isVisible = false is GONE, so the title becomes
            // GONE too.
            it.cookiesSectionTitle.visibility = it.cookiesSectionDisclaimer.visibility
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "VendorDetailFragment"

        fun show(fragmentManager: FragmentManager) {
            // The tag lookup keeps a second copy from stacking on top of an open one. In that case
            // it only logs a warning.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                val fragment = VendorDetailFragment()
                fragment.show(fragmentManager, FRAGMENT_TAG)
            } else {
                Log.w("Fragment with tag '$FRAGMENT_TAG' is already present")
            }
        }
    }
}
