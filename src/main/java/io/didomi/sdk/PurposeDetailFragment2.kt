/*
 * Shows the vendors of one purpose in a vertical RecyclerView on TV. newInstance stores the
 * purpose and the PurposeType ordinal in the arguments. onViewCreated reads them back, hands them
 * to the injected model and turns the model's items into an adapter, with a header decoration and
 * D-pad scrolling. The model is injected in onAttach, so it is ready before any view callback. The
 * binding exists only between onCreateView and onDestroyView.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.models.InternalPurpose

internal class PurposeDetailFragment2 : Fragment() {

    /**
     * Set by component.visit in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var model: VendorPurposeItems
    private var binding: FragmentTvPurposeVendorsBinding? = null

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the model is already set by the time any
        // later lifecycle callback runs.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentTvPurposeVendorsBinding.inflate(inflater, parent, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter, layout manager and key listener so the destroyed view no longer holds
        // them. The binding is cleared after this, so later calls see null.
        binding?.listCtvPurposeVendors?.apply {
            adapter = null
            layoutManager = null
            setOnKeyListener(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and later the typed getParcelable overload is used; earlier versions use the
        // untyped one.
        val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("purpose", InternalPurpose::class.java)
        } else {
            arguments?.getParcelable<InternalPurpose>("purpose")
        }
        // Bundle.getInt returns 0 for a missing key, so when arguments exist but lack info_type
        // this maps to ordinal 0. With three PurposeType values, an ordinal of 2 gives
        // values()[2], while 3 gives null.
        val infoType = arguments?.getInt("info_type")
            ?.let {
                if (it < PurposeType.values().size) PurposeType.values()[it] else null
            }
        // Triggers when arguments are null, the purpose is absent, or the ordinal is out of range.
        if (purpose == null || infoType == null) {
            throw IllegalArgumentException("Missing purpose or info_type parameter")
        }
        // setPurpose must run before buildItems, which builds the list from the purpose set here.
        model.setPurpose(purpose, infoType)
        binding?.listCtvPurposeVendors?.apply {
            val list = model.buildItems(context)

            // the adapter with the list of purpose items
            adapter = TVPurposeVendorsAdapter(list)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // add item decoration for headers
            addItemDecoration(
                HeaderItemDecoration(
                    this,
                    isHeader = ViewTypeMatcher(this)
                )
            )
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
            // The key listener sits on the RecyclerView itself, so it handles keys that reach the
            // list view.
            setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent -> handleDpadScroll(this, v, keyCode, event) }
        }
    }

    /**
     * the method helps to handle the d-pad down and up events to manually scroll the RecyclerView.
     * @param recyclerView the RecyclerView to scroll
     * @param view the view that received the key event
     * @param keyCode the key code to handle
     * @param event the key event to consume or handle
     * @return true if consumed or handle the key events else false
     */
    private fun handleDpadScroll(
        recyclerView: RecyclerView,
        view: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // The scroll step comes from a dimension resource and is read again on each key event.
        val verticalShiftPx = recyclerView.resources
            .getDimensionPixelSize(R.dimen.didomi_tv_preferences_delta_scroll)
        return when {
            // Only key releases act. Pressing down returns false on ACTION_DOWN and then scrolls
            // by +verticalShiftPx on ACTION_UP.
            event.action != KeyEvent.ACTION_UP -> {
                return false
            }
            keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                recyclerView.smoothScrollBy(0, -verticalShiftPx)
                return true
            }
            keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                recyclerView.smoothScrollBy(0, verticalShiftPx)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Marks a position as a header when the adapter reports view type 1. A null adapter yields
     * false.
     */
    private class ViewTypeMatcher(private val recyclerView: RecyclerView) :
        (Int) -> Boolean {
        override operator fun invoke(position: Int): Boolean {
            return recyclerView.adapter?.getItemViewType(position) == 1
        }
    }

    companion object {
        /**
         * The PurposeType is stored by ordinal, so reordering that enum changes how saved
         * arguments are read back.
         */
        fun newInstance(
            purpose: InternalPurpose,
            listType: PurposeType
        ): PurposeDetailFragment2 {
            return PurposeDetailFragment2().apply {
                arguments = bundleOf(
                    "purpose" to purpose,
                    "info_type" to listType.ordinal
                )
            }
        }
    }
}
