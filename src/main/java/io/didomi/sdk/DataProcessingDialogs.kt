/*
 * Shows the vendor list as a bottom sheet: VendorsViewModel holds the choices and VendorsAdapter
 * draws the rows. Its fields are injected in onAttach, before the view exists. onViewCreated
 * builds the list and wires a callback that sends each toggle to the view model and then redraws
 * the affected rows from it. It also observes the selected vendor's consent and legitimate
 * interest states, which the vendor detail screen changes, and copies them into the list.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The vendor list (opened from the preferences): the header, an "all vendors" toggle and one toggle
 * per vendor. Its save button returns to the purposes, whose save stores the choices.
 */
internal class DataProcessingDialogs : BaseBottomSheetDialog() {

    lateinit var viewModel: VendorsViewModel
    override lateinit var themeProvider: ThemeProvider
    lateinit var uiProvider: ConsentNoticeState

    private var binding: FragmentVendorsBinding? = null
    private var adapter: VendorsAdapter? = null

    private val dismissHelper = FragmentDismissHelper()

    /**
     * Each handler updates the view model first and only then refreshes the adapter from it, so
     * the rows reflect the view model's state rather than the toggle's own.
     */
    private val callback = object : VendorsAdapter.VendorsAdapterListener {
        override fun getVendorState(vendor: InternalVendor) = viewModel.createVendorItemState(vendor)

        override fun onVendorToggled(vendor: InternalVendor, state: DidomiToggle.State) {
            viewModel.onVendorStateChanged(vendor, state)
            viewModel.notifyPreferencesChanged()
            // Only the toggled vendor's row and the bulk row are replaced, because one vendor's
            // change can alter the bulk row's state.
            adapter?.updateVendor(viewModel.createVendorItem(vendor), viewModel.createBulkItem)
        }

        override fun onVendorBulkToggleChanged(state: DidomiToggle.State?) {
            if (state != null) {
                viewModel.applyBulkConsent(state)
                viewModel.onBulkDataProcessingConsentChanged(state)
            }
            // The whole list is rebuilt, because a bulk change touches every vendor row; a null
            // state rebuilds it without changing any choice.
            adapter?.setItems(viewModel.buildItems)
        }

        // The header's action opens the user information.
        override fun onBulkAction() = UserInfoDialogFragment.show(parentFragmentManager)

        override fun onVendorClicked(vendor: InternalVendor) {
            viewModel.setSelectedVendor(vendor)
            viewModel.onVendorSelected(vendor)
            VendorDetailFragment.show(parentFragmentManager)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit viewModel, themeProvider and
        // uiProvider are set before any lifecycle code reads them.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVendorsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.notifyVendorsPageShown()
        binding?.let {
            it.header.bindLogo(viewModel.logoProvider, viewLifecycleOwner, viewModel.allPartnersTitle)
            it.closeButton.setOnClickListener { dismiss() }
            it.recyclerView.layoutManager = LinearLayoutManager(view.context)
            adapter = VendorsAdapter(viewModel.buildItems.toMutableList(), themeProvider, callback)
            it.recyclerView.adapter = adapter
            it.recyclerView.addItemDecoration(VendorListItemDecoration(it.recyclerView, viewModel.hasBulkItem(), themeProvider))
            it.footer.buttonSave.text = viewModel.saveVendorButtonTitle
            it.footer.buttonSave.setOnClickListener { dismiss() }
        }
        // The vendor detail sets the selected vendor's states; a change that is not the selection
        // itself is the user's choice for that vendor.
        viewModel.getSelectedVendorConsentState().observe(viewLifecycleOwner) { state ->
            val vendor = viewModel.getSelectedVendor().value
            if (state != null && vendor != null && !viewModel.isSelectionChanging()) {
                viewModel.onVendorConsentStateChanged(vendor, state)
                adapter?.updateVendor(viewModel.createVendorItem(vendor), viewModel.createBulkItem)
            }
        }
        // Legitimate interest takes the same path as consent: the view model is updated first,
        // then the vendor and bulk rows.
        viewModel.getSelectedVendorLegIntStateFor().observe(viewLifecycleOwner) { state ->
            val vendor = viewModel.getSelectedVendor().value
            if (state != null && vendor != null && !viewModel.isSelectionChanging()) {
                viewModel.onVendorLegIntStateChanged(vendor, state)
                adapter?.updateVendor(viewModel.createVendorItem(vendor), viewModel.createBulkItem)
            }
        }
        // Starts the helper's work tied to uiProvider's preferences state; onDestroyView cancels
        // it, so it lasts only as long as the view.
        dismissHelper.registerForPreferencesState(this, uiProvider)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissHelper.cancelJobs()
        // The adapter is detached before the binding is dropped, so the RecyclerView does not keep
        // the adapter and its callback past the view's life.
        binding?.recyclerView?.adapter = null
        binding = null
        adapter = null
    }

    companion object vendorsDialog {
        private const val TAG = "DataProcessingDialogs"

        fun show(fragmentManager: FragmentManager) {
            // Because of the tag check, repeated calls while the sheet is showing add no second
            // sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                DataProcessingDialogs().show(fragmentManager, TAG)
            }
        }
    }
}
