/*
 * Shows a storage disclosure's title, description and bullet list in a fragment. The model is set
 * up in onAttach. The view binding is inflated in onCreateView, filled in onViewCreated and
 * dropped in onDestroyView, so it is non-null only while the view exists.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject

internal class DetailsFragment : Fragment() {

    companion object {
        fun newInstance(): DetailsFragment {
            return DetailsFragment()
        }
    }

    @Inject
    lateinit var model: TvBulletListFormatter

    private var binding: TvSdkStorageDisclosureBinding? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that model is ready long before onViewCreated reads it.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = TvSdkStorageDisclosureBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            title.text = model.getDisclosureTitle()
            description.text = model.getDisclosureDescription()
            list.text = model.bulletList
        }
    }
}
