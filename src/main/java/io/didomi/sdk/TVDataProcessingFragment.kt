/*
 * Shows, on a TV screen, the sections that VendorDetailsViewModel returns for one legal type, in a
 * vertical list scrolled with the remote's D-pad. newInstance stores the type as a string
 * argument, and dataProcessingType reads it back, defaulting to CONSENT when it is absent. The
 * view binding exists only between onCreateView and onDestroyView, so later callbacks reach it
 * through null-safe calls.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.ctv.CenterLayoutManager

internal class TVDataProcessingFragment : Fragment() {

    internal lateinit var model: VendorDetailsViewModel
    private var binding: TvVendorAdditionalInfoBinding? = null

    override fun onAttach(context: Context) {
        // model is lateinit and is first read in onViewCreated, so it must be assigned by then.
        // Otherwise access throws UninitializedPropertyAccessException.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    /**
     * valueOf throws IllegalArgumentException for a stored name that matches no constant. The
     * round trip with newInstance relies on toString returning the constant's name.
     */
    private val dataProcessingType: TVDataProcessingLegalType
        get() = arguments?.getString(ARGUMENT_DATA_PROCESSING_TYPE)
            ?.let { TVDataProcessingLegalType.valueOf(it) } ?: TVDataProcessingLegalType.CONSENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TvVendorAdditionalInfoBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            with(binding.list) {
                adapter = VendorAdditionalInfoAdapter(model.getSections(dataProcessingType))
                itemAnimator = null
                layoutManager = CenterLayoutManager(binding.list.context, LinearLayoutManager.VERTICAL, false)
                // Positions whose adapter view type is 1 are the ones this lambda reports to the
                // decoration.
                addItemDecoration(HeaderItemDecoration(binding.list) {
                    binding.list.adapter?.getItemViewType(it) == 1
                })
                setHasFixedSize(true)
                setOnKeyListener { keyView, keyCode, event ->
                    onKeyScroll(view, this, keyView, keyCode, event)
                }
            }
        }
    }

    private fun onKeyScroll(
        view: View,
        recyclerView: RecyclerView,
        @Suppress("UNUSED_PARAMETER") keyView: View?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        val delta = view.resources.getDimensionPixelSize(R.dimen.didomi_tv_preferences_delta_scroll)

        @Suppress("SwitchIntDef")
        return when (event.action) {
            // Only key releases act. D-pad up or down scrolls by the delta dimension in pixels and
            // consumes the event. Presses, repeats and all other keys return false and are passed
            // on.
            KeyEvent.ACTION_UP -> when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    recyclerView.smoothScrollBy(0, -delta)
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    recyclerView.smoothScrollBy(0, delta)
                    true
                }
                else -> false
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter, layout manager and key listener before dropping the binding
        // releases the listener lambda, which captures this fragment.
        binding?.let { binding ->
            with(binding.list) {
                adapter = null
                layoutManager = null
                setOnKeyListener(null)
            }
        }
        binding = null
    }

    companion object {
        private const val ARGUMENT_DATA_PROCESSING_TYPE: String = "DATA_PROCESSING_TYPE"

        fun newInstance(vendorLegalType: TVDataProcessingLegalType): TVDataProcessingFragment {
            return TVDataProcessingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_DATA_PROCESSING_TYPE, vendorLegalType.toString())
                }
            }
        }
    }
}
