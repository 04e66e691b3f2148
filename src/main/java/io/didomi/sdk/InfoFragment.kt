/*
 * Shows the user information screen: a title, a description, the user id, the encoded consent
 * token and the SDK version, each with its label. All texts are read from an injected
 * UserInformationViewModel. The model is injected when the fragment attaches, the texts are copied
 * once the view exists, and the binding is held only between onCreateView and onDestroyView.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

internal class InfoFragment : Fragment() {

    private var binding : TvVendorUserInformationBinding2? = null
    internal lateinit var model: UserInformationViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that model is assigned before any later
        // lifecycle step reads it.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TvVendorUserInformationBinding2.inflate(inflater, parent,false)
        return binding?.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            title.text = model.informationTitle
            description.text = model.description
            userIdTitle.text = model.userIdLabel
            userId.text = model.userId
            tokenTitle.text = model.tokenLabel
            token.text = model.encodedConsent
            sdkVersionTitle.text = model.sdkVersionLabel
            sdkVersion.text = model.sdkVersion
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // stay alive.
        binding = null
    }

    /**
     * Creates a new instance of the fragment
     */
    companion object {
        fun newInstance(): InfoFragment {
            return InfoFragment()
        }
    }


}
