/*
 * Shows one data category from a vendor's details. The category id comes in through the arguments
 * bundle, and the VendorDetailsViewModel is injected on attach. Once the view exists, the fragment
 * asks the model to select that id. It then copies the selected name, the purpose legal
 * description and the category description into the three text views of the inflated binding.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal class DataCategoryFragment : Fragment() {

    /**
     * Set by the component's visit call in onAttach; reading it before then throws.
     */
    lateinit var model: VendorDetailsViewModel

    private var binding: TvVendorDataCategoryBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so model is set before any later lifecycle
        // callback reads it.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TvVendorDataCategoryBinding.inflate(inflater, parent, false).also { b ->
            binding = b
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held once the view is gone; the let in onViewCreated skips a
        // null binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment built without newInstance has no such argument and fails here.
        val dataCategoryId = arguments?.getString(DATA_CATEGORY)
            ?: throw IllegalArgumentException("Missing data_category parameter")

        // Select category data from ViewModel
        model.selectCategory(dataCategoryId)

        // The selected fields read below depend on the selectCategory call above having run first.
        binding?.let { b ->
            b.title.text = model.selectedCategoryName
            b.subtitle.text = model.purposeLegalDescription
            b.description.text = model.selectedCategoryDescription
        }
    }

    companion object {
        private const val DATA_CATEGORY = "data_category"

        /**
         * Create a new fragment instance
         */
        fun newInstance(dataCategoryId: String) =
            DataCategoryFragment().apply {
                // Stored under the same key that onViewCreated reads back.
                arguments = Bundle().also { it.putString(DATA_CATEGORY, dataCategoryId) }
            }
    }
}
