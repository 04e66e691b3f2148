/*
 * Shows the TV vendor preferences list as a non-cancelable dialog backed by
 * VendorDetailsViewModel. It inflates the list, feeds it items from the model and routes list
 * callbacks through adapterListener. On each toggle the model is updated first, then the affected
 * rows and the bulk-action row are refreshed. Vendor details and user information open in the
 * secondary container with back-stack entries. Observers on the selected vendor's consent and
 * legitimate-interest states push changes back into the list, and onDestroyView clears the list,
 * the binding, the observers and the model's scroll and selection state.
 */
package io.didomi.sdk

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.view.ctv.CenterLayoutManager
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * Main TV Preferences fragment
 */
internal class TvPreferencesDialogFragment : AppCompatDialogFragment(), Callback2 {

    /**
     * Injected by component.visit in onAttach, before any view callback uses it.
     */
    lateinit var model: VendorDetailsViewModel

    lateinit var uiProvider: ConsentNoticeState

    // Keep a pointer to the bound layout
    private var binding: TvVendorsBinding? = null

    /**
     * Taken from the hosting activity in onAttach and cleared in onDetach; it is notified on data
     * requests and after dismiss.
     */
    private var listener: CacheStateListener? = null

    private val adapterListener = object : ItemsAdapter.Listener {

        // This changes the consent state for the whole list, so every item is reloaded rather than
        // a single row.
        override fun onConsentToggled(isChecked: Boolean) {
            model.setConsentState(isChecked)
            (binding?.list?.adapter as? ItemsAdapter)?.updateItems(model.getVendorItems())
            refreshConsentStatus()
        }

        // The model records the vendor before the detail fragment is shown.
        override fun onVendorClicked(vendor: InternalVendor) {
            model.setSelectedVendor(vendor)
            model.onVendorSelected(vendor)
            showVendorDetail()
        }

        override fun onVendorConsentChanged(vendor: InternalVendor, isChecked: Boolean) {
            model.onVendorConsentStateChanged(
                vendor = vendor,
                consentStatus = if (isChecked) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED
            )
            // Update the current list
            (binding?.list?.adapter as? ItemsAdapter)?.updateItem(model.getVendorItem(vendor))
            refreshConsentStatus()
        }

        override fun onDataRequested() {
            listener?.onCacheLoaded()
        }

        // Positions 0 to 4 scroll to the top, so 3 scrolls to 0 while 7 scrolls to 7. The scroll
        // runs on the UI thread and is skipped once the binding is gone.
        override fun onPositionSelected(position: Int) {
            model.selectedIndex = position
            activity?.runOnUiThread {
                // The first positions scroll back to the top of the list
                binding?.list?.smoothScrollToPosition(if (position <= 4) 0 else position)
            }
        }

        override fun onUserInformationRequested() {
            showUserInformation()
        }
    }

    private val lifecycleHelper = FragmentDismissHelper()

    // Display the vendor details in a new fragment, with a nice transition
    fun showVendorDetail() {
        // Uses the activity's fragment manager, unlike showUserInformation, which uses
        // parentFragmentManager; both replace the secondary container and add a back-stack entry,
        // so back returns to the list.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .replace(
                R.id.container_ctv_preferences_secondary,
                TvVendorsDialogFragment()
            )
            .addToBackStack("TVVendorDetailFragment")
            .commit()
    }

    private fun showUserInformation() {
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .replace(
                R.id.container_ctv_preferences_secondary,
                InfoFragment.newInstance()
            )
            .addToBackStack("TVUserInformationFragment")
            .commit()
    }

    override fun execute() {
        // Restores the list selection from model.selectedIndex after a 100 ms delay; nothing
        // happens once the binding is cleared.
        binding?.apply {
            root.postDelayed({
                (list.adapter as? ItemsAdapter)?.setSelectedIndex(model.selectedIndex)
            }, 100)
        }
    }

    /**
     * Only the bulk-action row is refreshed, so its state follows individual vendor changes.
     */
    private fun refreshConsentStatus() {
        (binding?.list?.adapter as? ItemsAdapter)?.updateItem(model.bulkActionItem)
    }

    override fun dismiss() {
        // The listener is told onCacheFailed after every dismiss.
        super.dismiss()
        listener?.onCacheFailed()
    }

    override fun getTheme(): Int {
        return R.style.Didomi_Theme_TVDialog
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the lateinit fields are set before any later
        // lifecycle step.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)

        // The hosting activity is the listener when it implements it
        this.listener = (activity as? CacheStateListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither back nor an outside touch closes the dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        // Transparent background for the dialog window
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TvVendorsBinding.inflate(inflater, parent, false)
        // The binding is non-null right after inflation and is reset to null in onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.cancelJobs()
        // Detaching the adapter and layout manager drops the list's references to them before the
        // binding is released.
        binding?.list?.apply {
            adapter = null
            layoutManager = null
        }
        binding = null

        // Clear the observers and reset the selection
        with(model) {
            // The observers are bound to this view's lifecycle owner; resetting scrollPosition and
            // selectedIndex makes a recreated view start at the first item.
            getSelectedVendorConsentState().removeObservers(viewLifecycleOwner)
            getSelectedVendorLegIntStateFor().removeObservers(viewLifecycleOwner)
            scrollPosition = 0
            selectedIndex = 0
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Remove the listener
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.list?.apply {
            adapter = ItemsAdapter(
                listener = adapterListener,
                items = model.getVendorDetailsItems()
            )
            itemAnimator = null
            layoutManager = CenterLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // Rows whose view type is 2 are drawn as headers.
            addItemDecoration(
                HeaderItemDecoration(this) { position -> adapter?.getItemViewType(position) == 2 }
            )
            setHasFixedSize(true)
        }

        // Reset the vendor selection
        model.clearSelectedVendor()

        // Apply the consent state of the selected vendor when it changes
        model.getSelectedVendorConsentState().observe(viewLifecycleOwner) { consentStatus ->
            if (!model.isSelectionChanging()) {
                // States that arrive while the selection is changing, or while no vendor is
                // selected, are ignored; consent is applied only to vendors with purposes and only
                // for non-null states.
                val vendor = model.getSelectedVendor().value ?: return@observe
                if (model.hasPurposes(vendor) && consentStatus != null) {
                    setVendorConsent(vendor, consentStatus)
                }
            }
        }

        // Apply the leg. int. state of the selected vendor when it changes
        model.getSelectedVendorLegIntStateFor().observe(viewLifecycleOwner) { legIntStatus ->
            if (!model.isSelectionChanging()) {
                // Same guards as the consent observer, checked against the vendor's
                // legitimate-interest purposes.
                val vendor = model.getSelectedVendor().value ?: return@observe
                if (model.hasLegIntPurposes(vendor) && legIntStatus != null) {
                    setLegIntState(vendor, legIntStatus)
                }
            }
        }
        // Hands this fragment and the notice state to the helper whose jobs onDestroyView cancels.
        lifecycleHelper.registerForPreferencesState(this, uiProvider)
    }

    private fun setVendorConsent(vendor: InternalVendor, consentStatus: DidomiToggle.State) {
        // The model is updated first, then the vendor row and the bulk row, so the list shows the
        // new state.
        model.onVendorStateChanged(vendor = vendor, state = consentStatus)

        // Update the current list
        (binding?.list?.adapter as? ItemsAdapter)?.updateItem(model.getVendorItem(vendor))
        refreshConsentStatus()
    }

    private fun setLegIntState(vendor: InternalVendor, legIntState: DidomiToggle.State) {
        // Same order as setVendorConsent: model first, then the vendor row and the bulk row.
        model.onVendorLegIntStateChanged(vendor = vendor, legIntState = legIntState)

        // Update the current list
        (binding?.list?.adapter as? ItemsAdapter)?.updateItem(model.getVendorItem(vendor))
        refreshConsentStatus()
    }

    companion object
}
