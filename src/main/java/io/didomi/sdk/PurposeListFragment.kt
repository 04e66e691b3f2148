/*
 * Shows the preferences as a bottom sheet. onAttach fills the view model, theme provider and
 * navigator through the component before anything else runs. onViewCreated restores the stored
 * choices, reports the screen as shown, then builds the list and the footer from the view model. A
 * row change goes to the view model first; updateList then fetches all items again and updates the
 * footer, so what is drawn always comes from the view model. Detail screens, the storage
 * disclosure and the vendor list open as further dialogs on the parent fragment manager.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.purpose.mobile.PurposesFooterView
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * The preferences screen: the purposes, each with its toggle, agree or disagree to all, and save.
 */
internal class PurposeListFragment : BaseBottomSheetDialog() {

    /**
     * These are set by the component's visit in onAttach; if getComponent() returns null, the
     * first read in onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PurposesViewModel
    override lateinit var themeProvider: ThemeProvider
    lateinit var navigator: NoticeDisplayController

    /**
     * Held only while the view exists and cleared in onDestroyView; updateFooter does nothing
     * while it is null.
     */
    private var footer: PurposesFooterView? = null

    private val dismissHelper = FragmentDismissHelper()

    /**
     * One instance is shared by every row the adapter creates; each row reports its purpose id,
     * and the purpose is looked up again in the view model.
     */
    private val callbacks = object : PurposesAdapter.ItemCallbacks {
        override fun onItemClicked(id: Long, purposeId: String) {
            // An id the view model cannot find is ignored; otherwise the purpose is marked as
            // selected before its detail sheet opens.
            viewModel.findPurposeById(purposeId)?.let {
                viewModel.setSelectedPurpose(it)
                PurposeDetailFragment.show(parentFragmentManager, it)
            }
        }

        override fun onToggleChanged(id: Long, purposeId: String, state: DidomiToggle.State) {
            // Unknown ids return before the choice is stored, so nothing is redrawn.
            val purpose = viewModel.findPurposeById(purposeId) ?: return
            viewModel.setPurposeChoice(purpose, state)
            // The whole list is rebuilt rather than one row, so rows whose state depends on this
            // choice are redrawn as well, and the footer's save state is checked again.
            updateList()
        }

        override fun onDataProcessingClick(dataProcessing: DataProcessing) {
            DataProcessingDetailFragment.show(parentFragmentManager, dataProcessing)
        }

        override fun onToggleStateChanged(state: DidomiToggle.State) {
            // The bulk toggle applies one state to all purposes in the view model; the list is
            // then rebuilt to show it on each row.
            viewModel.setAllPurposesState(state)
            updateList()
        }

        override fun onButtonClicked() {
            SdkStorageDisclosureFragment.show(parentFragmentManager)
        }

        override fun onVendorsClicked() {
            navigator.showVendorsDialog(parentFragmentManager)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before any later
        // lifecycle callback reads them.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.didomi_fragment_purposes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Choices are restored from the stored consent before the list is built, so the first
        // items already show the saved toggle states.
        viewModel.restoreUserChoicesFromConsent()
        viewModel.onPreferencesShown()

        view.findViewById<TextView>(R.id.purposes_title).text = viewModel.getPreferencesTitle()
        view.findViewById<RecyclerView>(R.id.purposes_list).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets its first items here; later changes go through updateList, which
            // finds this adapter again through the view.
            adapter = PurposesAdapter(listItems(), callbacks, themeProvider)
            addItemDecoration(SectionDividerDecoration(context, themeProvider))
        }

        footer = view.findViewById<PurposesFooterView>(R.id.purposes_footer).apply {
            descriptionText = viewModel.getDisabledSaveButtonDescription()
            agreeToAllButton?.text = viewModel.getAgreeToAllLabel()
            agreeToAllButton?.setOnClickListener { viewModel.agreeToAll() }
            disagreeToAllButton?.text = viewModel.getDisagreeToAllLabel()
            disagreeToAllButton?.setOnClickListener { viewModel.disagreeToAll() }
            saveButton?.text = viewModel.getSaveButtonLabel()
            saveButton?.setOnClickListener { viewModel.saveChoices() }
        }
        // Sets the save button's first state; later calls come only through updateList.
        updateFooter()
        // The jobs started here are cancelled in onDestroyView, together with the footer being
        // cleared.
        dismissHelper.registerForPreferencesState(this, viewModel.uiProvider)
        // Opened for the vendors (the notice's partners link): the vendor list shows over the purposes.
        if (savedInstanceState == null && arguments?.getBoolean(ARG_VENDORS) == true) {
            // The savedInstanceState check limits this to a first creation; after recreation the
            // fragment manager restores its own fragments.
            navigator.showVendorsDialog(parentFragmentManager)
        }
    }

    private fun listItems() = viewModel.getPreferencesListItems()

    /**
     * Does nothing when there is no view or the list's adapter is not a PurposesAdapter; the
     * footer is still updated.
     */
    private fun updateList() {
        (view?.findViewById<RecyclerView>(R.id.purposes_list)?.adapter as? PurposesAdapter)?.updateItems(listItems())
        updateFooter()
    }

    private fun updateFooter() {
        // The save button's enabled state is read from the view model each time, so it follows
        // every choice made in the list.
        footer?.updateButtons(true, viewModel.isSaveButtonEnabled(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending jobs are cancelled once the view is gone, so they do not act on a destroyed
        // screen.
        dismissHelper.cancelJobs()
        footer = null
    }

    companion object {
        private const val TAG = "PurposeListFragment"
        private const val ARG_VENDORS = "open_vendors"

        fun show(fragmentManager: FragmentManager, subScreenType: VendorFilter) {
            // An existing fragment with this tag means the screen is already shown or being shown,
            // so a second call adds nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                PurposeListFragment().apply {
                    // The flag is true only for VendorFilter.Vendors; every other filter opens the
                    // purposes alone.
                    arguments = Bundle().apply { putBoolean(ARG_VENDORS, subScreenType == VendorFilter.Vendors) }
                }.show(fragmentManager, TAG)
            }
        }
    }
}
