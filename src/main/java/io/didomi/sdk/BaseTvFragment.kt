/*
 * Keeps the QR code screen's view binding from onCreateView to onDestroyView. Once the view
 * exists, it calls the subclass hooks in a fixed order: title, subtitle, description, then QR
 * code. Subclasses reach the views through binding(), which returns null outside that window.
 */
package io.didomi.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A TV screen showing a QR code with a title and a description; each subclass fills them in.
 */
internal abstract class BaseTvFragment : Fragment() {
    private var binding: FragmentTvQrCodeBinding? = null

    fun binding(): FragmentTvQrCodeBinding? = binding

    abstract fun updateTitle()

    open fun updateDescription() {}

    open fun updateSubtitle() {}

    abstract fun updateQrCode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTvQrCodeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        updateSubtitle()
        updateDescription()
        updateQrCode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views go while the fragment itself stays alive, for
        // example on the back stack.
        binding = null
    }
}
