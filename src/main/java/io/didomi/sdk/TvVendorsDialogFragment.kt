/*
 * Shows a vendor's detail rows as a list in a TV dialog that cannot be cancelled, and routes each
 * adapter event either to the view model or to a screen placed in the activity's secondary
 * preferences container. Injection in onAttach has to come before onCreate, which resets the
 * model's scroll position. Once the view exists, device-storage disclosure rows are appended at
 * once if loading has already finished. Otherwise they are appended when the complete-state
 * LiveData reports true after a load request. The focused row index stored in the model drives
 * both the smooth scroll and the delayed refresh in execute.
 */
package io.didomi.sdk

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.ctv.CenterLayoutManager
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import javax.inject.Inject

/**
 * Dialog to display the vendor details
 */
internal class TvVendorsDialogFragment : AppCompatDialogFragment(), Callback2 {

    companion object

    /**
     * View model containing the data about the vendor
     */
    @Inject
    lateinit var model: VendorDetailsViewModel

    /**
     * Holds the vendor's disclosures and the selected index. It is filled in
     * handleDeviceStorageDisclosures and its selection is set again in
     * showDisclosuresDetailFragment.
     */
    @Inject
    internal lateinit var disclosuresModel: DeviceStorageDisclosureFormatter

    /**
     * View binding for this dialog
     */
    private var binding: TvVendorDetailBinding? = null

    /**
     * Callback to handle events inside the adapter
     */
    private val listener = object : VendorDetailAdapter.Callback {
        override fun onVendorClicked(vendorId: String) =
            showDataCategoryFragment(vendorId)

        // The index is saved in the model so that execute later refreshes this same row.
        override fun onItemFocused(position: Int) {
            model.scrollPosition = position
            // If the fragment is detached, activity is null and no scroll happens, but the
            // position stays saved.
            activity?.runOnUiThread {
                binding?.list?.smoothScrollToPosition(position)
            }
        }

        override fun onItemRemoved(position: Int) =
            showDisclosuresDetailFragment(position)

        override fun onLinkClicked() =
            showLegIntDataFragment()

        override fun onAllConsentsClicked() =
            showLegIntClaimFragment()

        override fun onConsentChanged(isChecked: Boolean) =
            model.onConsentToggled(isChecked)

        override fun onLegitimateInterestChanged(isChecked: Boolean) =
            model.onLegIntToggled(isChecked)

        override fun onRefreshRequested() =
            showIabFragment()

        override fun onCloseClicked() =
            showAdditionalDataFragment()

        override fun onSaveClicked() =
            showConsentDataFragment()

        override fun onBackClicked() =
            showEssentialDataFragment()

        override fun onShowDisclaimer() =
            showPrivacyFragment()
    }

    override fun getTheme() =
        R.style.Didomi_Theme_TVDialog

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit model and disclosuresModel are
        // set before onCreate uses model.scrollPosition.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every new dialog remembers the first row until a row gets focus.
        model.scrollPosition = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Together with the next line, this stops back presses and outside touches from
            // dismissing the dialog.
            this@TvVendorsDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            // The default window background is replaced by a transparent one with zero insets, so
            // only the inflated layout is visible.
            window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TvVendorDetailBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.list?.let {
            // The adapter starts with the model's rows only; disclosure rows are appended later by
            // handleDeviceStorageDisclosures.
            it.adapter = VendorDetailAdapter(listener, model.vendorDetailsRows)
            it.itemAnimator = null
            it.layoutManager = CenterLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.setHasFixedSize(true)
        }

        // If loading already finished, the rows are appended immediately and the observe and load
        // steps are skipped.
        if (model.isDeviceStorageCompleteValue()) {
            handleDeviceStorageDisclosures(true)
            return
        }

        // Not complete yet: observe the state and load the disclosures
        model.getDeviceStorageCompleteState().observe(viewLifecycleOwner) {
            handleDeviceStorageDisclosures(it)
        }
        // A selected InternalVendor must be set before the view is created, since this cast does
        // not accept null.
        val vendor = model.getSelectedVendor().value as InternalVendor
        // When loading finishes, the complete state turns true and the observer above appends the
        // rows.
        model.loadVendorDeviceStorageDisclosures(vendor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        model.getDeviceStorageCompleteState().removeObservers(viewLifecycleOwner)
        binding?.list?.let {
            // The adapter and layout manager are detached with the view. Once binding is null,
            // later focus scrolls and execute calls do nothing through the safe calls.
            it.adapter = null
            it.layoutManager = null
        }
        binding = null
    }

    private fun showAdditionalDataFragment() {
        val fragment = AdditionalProcessingFragment()
        showFragment(fragment, "TVVendorAdditionalDataFragment")
    }

    private fun showConsentDataFragment() {
        val fragment = TVConsentItemFragment()
        showFragment(fragment, "TVVendorConsentDataFragment")
    }

    private fun showDisclosuresDetailFragment(index: Int) {
        // The formatter holds the selection, so it is set before the detail fragment is created.
        disclosuresModel.selectDisclosure(index)
        val fragment = DeviceStorageDisclosureFragment2()
        showFragment(fragment, "io.didomi.dialog.VENDOR_DISCLOSURES_DETAIL")
    }

    private fun showIabFragment() {
        val fragment = QrCodeTvFragment()
        showFragment(fragment, "TVVendorIabFragment")
    }

    private fun showLegIntClaimFragment() {
        val fragment = TvQrCodeFragment2()
        showFragment(fragment, "TVVendorLegIntClaimFragment")
    }

    private fun showLegIntDataFragment() {
        val fragment = TVDataProcessingItemView()
        showFragment(fragment, "TVVendorLegIntDataFragment")
    }

    /**
     * Unlike showFragment, replace gets no fragment tag here; only the back stack entry is named.
     */
    private fun showDataCategoryFragment(dataId: String) {
        val fragment = DataCategoryFragment.newInstance(dataId)
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right_alpha
            )
            .replace(R.id.container_ctv_preferences_secondary, fragment)
            .addToBackStack("TVVendorDataCategoryFragment")
            .commit()
    }

    private fun showEssentialDataFragment() {
        val fragment = TVDataProcessingFragment.newInstance(TVDataProcessingLegalType.REQUIRED)
        showFragment(fragment, "TVVendorEssentialDataFragment")
    }

    /**
     * Each screen replaces the secondary TV container in the activity's fragment manager, not a
     * child of this dialog, using the same enter, exit and pop animations. The tag names both the
     * fragment and its back stack entry, so pressing back restores the previous content.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right_alpha
            )
            .replace(R.id.container_ctv_preferences_secondary, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun showPrivacyFragment() {
        val fragment = VendorPrivacyFragment()
        showFragment(fragment, "TVVendorPrivacyFragment")
    }

    /**
     * The row at the last focused position is refreshed after 100 ms, posted on the root view.
     * Nothing happens if the binding or the adapter has already been cleared.
     */
    override fun execute() {
        binding?.apply {
            root.postDelayed({
                (list.adapter as? VendorDetailAdapter)?.refreshItem(model.scrollPosition)
            }, 100)
        }
    }

    /**
     * Only true triggers work; false or null is ignored. The method returns early when no vendor
     * is selected or the vendor has no disclosures. Otherwise it hands the disclosures to the
     * formatter and appends the built items, using model.vendorName (empty when null) and the
     * vendor's usesStorage flag.
     */
    private fun handleDeviceStorageDisclosures(isCompleted: Boolean?) {
        if (isCompleted == true) {
            val vendor = model.getSelectedVendor().value ?: return
            val disclosures = vendor.deviceStorageDisclosures ?: return

            disclosuresModel.setVendor(vendor.name, disclosures)
            (binding?.list?.adapter as? VendorDetailAdapter)?.appendItems(
                disclosuresModel.buildDisclosureItems(model.vendorName.orEmpty(), vendor.usesStorage)
            )
        }
    }
}
