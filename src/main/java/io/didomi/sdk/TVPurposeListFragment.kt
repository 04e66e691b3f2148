/*
 * Lists the purposes of one PurposeCategory on a TV screen and lets the user toggle each purpose
 * or the whole category at once. The category travels as a Parcelable argument. onViewCreated
 * selects it in PurposesViewModel2, builds the TVPurposeListAdapter and observes two LiveData
 * objects that refresh the selected purpose's row. The Listener writes each toggle into the model
 * first, then pushes fresh items from the model back into the adapter. Choosing a purpose opens
 * its detail fragment in the secondary container.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.ctv.CenterLayoutManager
import io.didomi.sdk.view.mobile.DidomiToggle

internal class TVPurposeListFragment : Fragment(), Callback2 {

    internal lateinit var model: PurposesViewModel2

    internal lateinit var dataProvider: ConsentNoticeState
    private var binding: TvPurposeCategoryBinding? = null

    private val listener: TVPurposeListAdapter.Listener = object : TVPurposeListAdapter.Listener {

        // Only ListItem2.Purpose rows open a detail screen. Any other item type is logged and
        // ignored.
        override fun onPurposeClicked(purposeListItem: ListItem2) {
            if (purposeListItem is ListItem2.Purpose) {
                showPurposeDetail(purposeListItem.purpose)
            } else {
                Log.e("No click callback for purposeListItem: $purposeListItem")
            }
        }

        override fun onPurposeToggled(purposeListItem: ListItem2, isChecked: Boolean) {
            if (purposeListItem is ListItem2.Purpose) {
                // The model is updated before the row is rebuilt from it. refreshPurposeItem also
                // rebuilds the category toggle row from the model.
                model.setPurposeChecked(purposeListItem.purpose, isChecked)
                refreshPurposeItem(purposeListItem.purpose)
            } else {
                Log.e("No toggle callback for purposeListItem: $purposeListItem")
            }
        }

        override fun onMasterToggled(isChecked: Boolean) {
            // Applies ENABLED or DISABLED to the whole category in the model. It then updates the
            // master toggle and replaces the child rows with the model's fresh items.
            model.applyCategoryState(readCategoryArgument(), if (isChecked) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED)
            (binding?.listCtvPurposeCategory?.adapter as? TVPurposeListAdapter)?.let { adapter ->
                adapter.updateMasterToggle(isChecked)
                adapter.updatePurposeItems(model.getChildPurposeItems())
            }
        }

        override fun onPositionSelected(position: Int) {
            model.setBulkIndex(position)
            // activity is null once the fragment is detached, and then no scroll happens. For
            // example, position 3 scrolls to 0 while position 7 scrolls to 7.
            activity?.runOnUiThread {
                // The first items are shown from the top of the list
                binding?.listCtvPurposeCategory?.smoothScrollToPosition(if (position <= 4) 0 else position)
            }
        }

        override fun onRefreshRequested() { }

        override fun onDataProcessingClick(index: Int, dataProcessing: DataProcessing) { }

        override fun onListUpdated() { }
    }

    override fun onAttach(context: Context) {
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = TvPurposeCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.let { binding ->
            with(binding.listCtvPurposeCategory) {
                adapter = null
                layoutManager = null
            }
        }
        binding = null

        // This runs after the binding is cleared, so it only touches the model, reading the
        // category again from the arguments.
        model.updateSelectedCategoryState(readCategoryArgument())

        model.purposeStateLiveData.removeObservers(viewLifecycleOwner)
        model.legIntStateLiveData.removeObservers(viewLifecycleOwner)
    }

    @Suppress("DEPRECATION")
    private fun readCategoryArgument(): PurposeCategory {
        // Android 13 (API 33) and later use the typed getParcelable, and older versions use the
        // deprecated untyped one. requireArguments throws IllegalStateException when there are no
        // arguments, and !! throws NullPointerException when the category is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARGUMENT_CATEGORY, PurposeCategory::class.java)!!
        } else {
            requireArguments().getParcelable(ARGUMENT_CATEGORY)!!
        }
    }

    private fun showPurposeDetail(purpose: InternalPurpose) {
        val transaction = parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.didomi_enter_from_right, R.anim.didomi_fade_out,
                R.anim.didomi_fade_in, R.anim.didomi_exit_to_right
            )

        // Replaces the secondary container and records the transaction on the back stack. Back
        // then pops it and plays the fade-in and exit-to-right animations.
        transaction.replace(R.id.container_ctv_preferences_secondary, TvPurposesFragment.newInstance(purpose))
            .addToBackStack("TVPurposeDetailFragment")
            .commit()
    }

    /**
     * Rebuilds the purpose's row and then the category toggle row, whereas refreshPurposeRow
     * rebuilds only the purpose's row.
     */
    private fun refreshPurposeItem(purpose: InternalPurpose) {
        (binding?.listCtvPurposeCategory?.adapter as? TVPurposeListAdapter)?.updateItem(model.getPurposeItem(purpose))
        notifyAdapterUpdated()
    }

    private fun refreshPurposeRow(purpose: InternalPurpose) {
        (binding?.listCtvPurposeCategory?.adapter as? TVPurposeListAdapter)?.updateItem(model.getPurposeItem(purpose))
    }

    /**
     * Waits 100 ms before restoring the section index from model.bulkIndexValue. The binding
     * captured at call time is the one used when the delayed block runs.
     */
    override fun execute() {
        binding?.let {
            it.root.postDelayed({
                (it.listCtvPurposeCategory.adapter as? TVPurposeListAdapter)?.updateSectionIndex(model.bulkIndexValue)
            }, 100)
        }
    }

    private fun notifyAdapterUpdated() {
        (binding?.listCtvPurposeCategory?.adapter as? TVPurposeListAdapter)?.updateItem(model.getCategoryToggleItem())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selected purpose is cleared first, so the observers below, which act on
        // model.selectedPurpose, refresh nothing until a purpose is selected again.
        model.clearSelectedPurpose()

        // Initialize the data
        model.setSelectedCategory(readCategoryArgument())
        model.updateSelectedCategoryState(readCategoryArgument())

        model.purposeStateLiveData.observe(viewLifecycleOwner) {
            model.selectedPurpose.value?.let { purpose ->
                refreshPurposeItem(purpose)
            }
        }

        model.legIntStateLiveData.observe(viewLifecycleOwner) {
            model.selectedPurpose.value?.let { purpose ->
                if (model.isLegIntChoiceAvailable(purpose)) {
                    refreshPurposeRow(purpose)
                }
            }
        }

        // Initialise the list
        binding?.listCtvPurposeCategory?.let { listView ->
            val items = model.getCategoryDetailItems()
            listView.adapter = TVPurposeListAdapter(listener, items)
            listView.itemAnimator = null
            listView.layoutManager = CenterLayoutManager(listView.context, LinearLayoutManager.VERTICAL, false)
            // In this list, view type 2 marks the positions reported to the decoration.
            listView.addItemDecoration(HeaderItemDecoration(listView) {
                (listView.adapter as TVPurposeListAdapter).getItemViewType(it) == 2
            })
            listView.setHasFixedSize(true)
        }
    }

    companion object {
        private const val ARGUMENT_CATEGORY: String = "category"

        fun newInstance(category: PurposeCategory): TVPurposeListFragment {
            return TVPurposeListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_CATEGORY, category)
                }
            }
        }
    }
}
