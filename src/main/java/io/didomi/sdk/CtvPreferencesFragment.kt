/*
 * Shows a TV dialog that lists consent purposes and purpose categories in a RecyclerView, lets the
 * user toggle them or open detail screens, and keeps the list in step with the view model. Taps
 * and toggles from the adapter reach listItemListener, which updates the model first and then
 * replaces the affected rows with fresh items built by the model, finishing with the bulk toggle
 * row. Detail screens are added on top of the list in a secondary container, each with a back
 * stack entry. LiveData observers set up in onViewCreated refresh the selected row when a detail
 * screen changes its state, and onDestroyView removes them and resets the model's indexes.
 */
package io.didomi.sdk

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.ctv.CenterLayoutManager
import io.didomi.sdk.view.mobile.DidomiToggle

internal class CtvPreferencesFragment : AppCompatDialogFragment(), Callback2 {

    /**
     * Both are read from onViewCreated onward, so they must be assigned by then; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: PurposesViewModel2
    lateinit var uiProvider: ConsentNoticeState

    /**
     * Non-null only between onCreateView and onDestroyView, which is why most accesses go through
     * binding?.
     */
    private var binding: FragmentTvPurposesBinding? = null

    /**
     * Null when the host activity does not implement ActionListener; it is set in onAttach and
     * cleared in onDetach.
     */
    private var dismissListener: ActionListener? = null

    private val viewLifecycleHelper = FragmentDismissHelper()

    /**
     * Receives every click, toggle and focus event from the adapter; each handler changes the
     * model before it redraws rows.
     */
    private val listItemListener = object : TVPurposeListAdapter.Listener {

        override fun onRefreshRequested() {
            // The refresh request goes to the host activity as its primary action.
            dismissListener?.onPrimaryAction()
        }

        override fun onSdkStorageDisclosureClicked() {
            showStorageDisclosure()
        }

        override fun onPurposeClicked(purposeListItem: ListItem2) {
            // Only category and purpose rows open a detail screen; any other row type is just
            // logged.
            when (purposeListItem) {
                is ListItem2.Category -> showCategoryDetail(purposeListItem.category)
                is ListItem2.Purpose -> showPurposeDetail(purposeListItem.purpose)
                else -> Log.e("No click callback for purposeListItem: $purposeListItem")
            }
        }

        override fun onMasterToggled(isChecked: Boolean) {
            // The model changes first so that the item getters below already show the new checked
            // state everywhere.
            model.setAllPurposesChecked(isChecked)
            (binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter)?.let {
                it.updateMasterToggle(isChecked)
                it.updateCategoryItems(model.getCategoryItems())
                it.updatePurposeItems(model.getTvPurposeItems())
                updatePurposeList()
            }
        }

        override fun onPurposeToggled(purposeListItem: ListItem2, isChecked: Boolean) {
            when (purposeListItem) {
                is ListItem2.Category -> {
                    // A row's checkbox has two states, so it maps to ENABLED or DISABLED only.
                    val state = if (isChecked) {
                        DidomiToggle.State.ENABLED
                    } else {
                        DidomiToggle.State.DISABLED
                    }
                    model.applyCategoryState(purposeListItem.category, state)
                    val adapter = binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter
                    // Only the touched row is replaced; updatePurposeList then rebuilds the bulk
                    // toggle row, whose state can depend on this change.
                    adapter?.updateItem(model.getCategoryItem(purposeListItem.category))
                    updatePurposeList()
                }
                is ListItem2.Purpose -> {
                    model.setPurposeChecked(purposeListItem.purpose, isChecked)
                    val adapter = binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter
                    adapter?.updateItem(model.getPurposeItem(purposeListItem.purpose))
                    updatePurposeList()
                }
                else -> {
                    Log.e("No toggle callback for purposeListItem: $purposeListItem")
                }
            }
        }

        override fun onDataProcessingClick(index: Int, dataProcessing: DataProcessing) {
            // The selected index is stored before the detail screen opens so the model knows which
            // entry is shown.
            model.setSelectedIndex(index)
            showDataProcessingDetail(dataProcessing)
        }

        override fun onPositionSelected(position: Int) {
            model.setSectionIndex(position)
            // Positions near the top scroll back to the start of the list
            activity?.runOnUiThread {
                // For example, position 3 scrolls to 0 and position 7 scrolls to 7.
                binding?.listCtvPurpose?.smoothScrollToPosition(if (position <= 4) 0 else position)
            }
        }
    }

    /**
     * Waits 100 ms and then pushes the model's current section index into the adapter; nothing
     * happens while there is no view.
     */
    override fun execute() {
        binding?.let {
            val fragment = this
            it.root.postDelayed({
                it.updateAdapterDelayed(fragment)
            }, 100)
        }
    }

    private fun FragmentTvPurposesBinding.updateAdapterDelayed(fragment: CtvPreferencesFragment) {
        (listCtvPurpose.adapter as? TVPurposeListAdapter)?.updateSectionIndex(fragment.model.sectionIndexValue)
    }

    /**
     * All the show methods use the same animations and container; add is used rather than replace,
     * so the list stays beneath and back navigation returns to it.
     */
    private fun showStorageDisclosure() {
        val detail = DetailsFragment.newInstance()
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(R.id.container_ctv_preferences_secondary, detail)
            .addToBackStack("TVSdkStorageDisclosureFragment")
            .commit()
    }

    private fun showPurposeDetail(purpose: InternalPurpose) {
        val detail = TvPurposesFragment.newInstance(purpose)
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(R.id.container_ctv_preferences_secondary, detail)
            .addToBackStack("TVPurposeDetailFragment")
            .commit()
    }

    private fun showCategoryDetail(category: PurposeCategory) {
        // The bulk index is reset to 0 before the category screen opens.
        model.setBulkIndex(0)
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(R.id.container_ctv_preferences_secondary, TVPurposeListFragment.newInstance(category))
            .addToBackStack("TVPurposeCategoryFragment")
            .commit()
    }

    private fun showDataProcessingDetail(dataProcessing: DataProcessing) {
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right,
                R.anim.didomi_fade_out,
                R.anim.didomi_fade_in,
                R.anim.didomi_exit_to_right
            )
            .add(
                R.id.container_ctv_preferences_secondary,
                DataProcessingDetailFragment2.newInstance(dataProcessing)
            )
            .addToBackStack("io.didomi.dialog.ADDITIONAL_DATA_PROCESSING_DETAIL")
            .commit()
    }

    /**
     * It replaces only this purpose's row and then refreshes the bulk toggle row.
     */
    private fun updatePurposeItem(purpose: InternalPurpose) {
        (binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter)?.updateItem(model.getPurposeItem(purpose))
        updatePurposeList()
    }

    private fun updateCategoryItem(category: PurposeCategory) {
        (binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter)?.updateItem(model.getCategoryItem(category))
        updatePurposeList()
    }

    private fun refreshPurposeItem(purpose: InternalPurpose) {
        (binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter)?.updateItem(model.getPurposeItem(purpose))
        updatePurposeList()
    }

    /**
     * It updates just the bulk toggle item, not the whole list.
     */
    private fun updatePurposeList() {
        (binding?.listCtvPurpose?.adapter as? TVPurposeListAdapter)?.updateItem(model.getBulkToggleItem())
    }

    override fun dismiss() {
        // The host's secondary action runs only after the dialog has been dismissed.
        super.dismiss()
        dismissListener?.onSecondaryAction()
    }

    override fun onAttach(context: Context) {
        // The component visits the fragment before super.onAttach runs.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
        dismissListener = activity as? ActionListener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // After a cancel the model moves back one step.
        model.goBack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Didomi_Theme_TVDialog)
        // The back press and outside touches do not cancel the dialog, so it closes only through
        // explicit actions.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A transparent background with zero insets, so the dialog window draws no backdrop of its
        // own.
        val backDrop = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0, 0, 0, 0)
        dialog.window?.setBackgroundDrawable(backDrop)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog places the root view itself.
        val binding = FragmentTvPurposesBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper's jobs are cancelled first, then the adapter and layout manager are detached
        // before the binding is dropped.
        viewLifecycleHelper.cancelJobs()
        binding?.listCtvPurpose?.let {
            it.adapter = null
            it.layoutManager = null
        }
        binding = null
        // Observers were tied to viewLifecycleOwner, which is still valid here, so they are
        // removed explicitly.
        model.categoryStateLiveData.removeObservers(viewLifecycleOwner)
        model.purposeStateLiveData.removeObservers(viewLifecycleOwner)
        model.legIntStateLiveData.removeObservers(viewLifecycleOwner)
        // The selection is cleared and the section goes back to 0 so that the next view starts at
        // the top.
        model.setSelectedIndex(-1)
        model.setSectionIndex(0)
    }

    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            with(it.listCtvPurpose) {
                // The adapter starts from the model's item list as it stands when the view is
                // created.
                val purposesScreenItems = model.getPurposesScreenItems()
                adapter = TVPurposeListAdapter(listItemListener, purposesScreenItems)

                // With no animator, updateItem swaps rows without change animations.
                itemAnimator = null

                layoutManager =
                    CenterLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                addItemDecoration(
                    HeaderItemDecoration(
                        recyclerView = this,
                        isHeader = {
                            (this.adapter as TVPurposeListAdapter).getItemViewType(it) == 2
                        } // items of view type 2 are headers
                    )
                )
                // Row changes do not alter the RecyclerView's own size, so layout passes can be
                // skipped.
                setHasFixedSize(true)
            }
        }

        // The model is told the screen is shown before the observers below are attached.
        model.onPreferencesShown()
        // On any category state change only the currently selected category row is redrawn; a null
        // selection is ignored.
        model.categoryStateLiveData.observe(viewLifecycleOwner) {
            model.selectedCategory.value?.run {
                updateCategoryItem(this)
            }
        }
        model.purposeStateLiveData.observe(
            viewLifecycleOwner
        ) {
            model.selectedPurpose.value?.run {
                refreshPurposeItem(this)
            }
        }
        model.legIntStateLiveData.observe(
            viewLifecycleOwner
        ) {
            model.selectedPurpose.value?.let {
                // A legitimate-interest change redraws the purpose only when the model offers that
                // choice for it.
                if (model.isLegIntChoiceAvailable(it)) {
                    updatePurposeItem(it)
                }
            }
        }

        // Registration uses uiProvider; the jobs it starts are cancelled in onDestroyView.
        viewLifecycleHelper.registerForPreferencesState(this, uiProvider)
    }

    companion object
}
