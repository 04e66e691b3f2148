/*
 * Shows the details of one purpose, passed in the fragment arguments under the key "purpose", as a
 * vertical RecyclerView list. onAttach injects the view model first. onViewCreated then stores the
 * purpose in the model and builds the adapter from the model's detail items. onDestroyView
 * releases the list and the binding. The adapter calls back through a listener either to scroll
 * the list or to open a vendors view for the selected purpose. That view replaces the secondary
 * container and is pushed onto the back stack.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.didomi.sdk.models.InternalPurpose
import javax.inject.Inject

internal class TvPurposesFragment : Fragment() {

    /**
     * Set by the component's visit call in onAttach, so it is ready before onViewCreated reads it.
     */
    @Inject
    lateinit var model: PurposesViewModel2
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access is
     * null-safe.
     */
    private var binding: TvPurposeAdditionalInfoBinding? = null

    private val listener = object : TvPurposeDetailAdapter.PurposesAdapterListener {
        override fun showPurposeVendors(listType: PurposeType) {
            this@TvPurposesFragment.showPurposeVendors(listType)
        }

        override fun scrollToPosition(position: Int) {
            // If the fragment is detached, activity is null and the scroll is silently skipped.
            activity?.runOnUiThread {
                binding?.listCtvPurposeAdditionalInfo?.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Opens the vendor list of the given type for the selected purpose, with enter, exit and pop
     * animations. Adding the transaction to the back stack under the tag lets back navigation
     * return here.
     */
    private fun showPurposeVendors(listType: PurposeType) {
        // When no purpose is selected yet, nothing is opened.
        model.selectedPurpose.value?.let {
            // Show the vendors associated to this purpose
            val args = PurposeDetailFragment2.newInstance(it, listType)
            // Open the associated vendors view within this view
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.didomi_enter_from_right,
                    R.anim.didomi_fade_out,
                    R.anim.didomi_fade_in,
                    R.anim.didomi_exit_to_right_alpha,
                )
                .replace(R.id.container_ctv_preferences_secondary, args)
                .addToBackStack(TV_PURPOSE_VENDORS_FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the model is set before any later lifecycle step
        // uses it.
        Didomi.getInstance().getComponent().visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TvPurposeAdditionalInfoBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter, layout manager and key listener drops the list's references before
        // the binding itself is released.
        binding?.listCtvPurposeAdditionalInfo?.apply {
            adapter = null
            layoutManager = null
            setOnKeyListener(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the "purpose" argument is missing, so instances must be built through
        // newInstance.
        @Suppress("DEPRECATION")
        model.setSelectedPurpose(requireArguments().getParcelable("purpose")!!)
        binding?.listCtvPurposeAdditionalInfo?.run {
            // The adapter receives the detail items once, when the view is created.
            adapter = TvPurposeDetailAdapter(listener, model.getPurposeDetailItems())
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Rows whose view type is 1 are treated as headers by the decoration.
            addItemDecoration(
                HeaderItemDecoration(this) { position ->
                    adapter?.getItemViewType(position) == 1
                }
            )
            // Lets the list skip relayout of itself when item contents change.
            setHasFixedSize(true)
        }
    }

    internal companion object {
        const val TV_PURPOSE_VENDORS_FRAGMENT_TAG = "io.didomi.dialog.TV_PURPOSE_VENDORS_FRAGMENT"

        /**
         * Puts the purpose in the arguments under the same "purpose" key that onViewCreated reads.
         */
        fun newInstance(purpose: InternalPurpose) = TvPurposesFragment().apply { arguments = bundleOf("purpose" to purpose) }
    }
}
