/*
 * Shows one device-storage disclosure in a fragment. Once the view exists, it asks the injected
 * view model for the current disclosure. If there is one, it themes and fills a header and five
 * label/value pairs (name, type, domain, expiration, purposes), hiding any pair whose value is
 * absent. Dependencies are injected in onAttach, before any view callback reads them. A boolean
 * argument set by newInstance decides whether the header takes accessibility focus after layout.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import io.didomi.sdk.models.DeviceStorageDisclosure
import javax.inject.Inject

internal class DisclosureContentFragment : Fragment() {

    /**
     * Holds the inflated layout. Every bind step reads it null-safely, so a missing binding turns
     * that step into a no-op.
     */
    private var binding: DisclosureContentBinding? = null
    @Inject
    lateinit var model: VendorDeviceStorageViewModel

    @Inject
    lateinit var themeProvider: ThemeProvider

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // lifecycle callback uses them; reading them earlier would throw.
        Didomi.getInstance().component.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DisclosureContentBinding.inflate(inflater, container, false).apply {
        // Stored so the bind methods can reach the views. It is inflated with attachToParent
        // false, so the inflater does not attach the root to the container.
        binding = this
    }.root

    private fun bindName(disclosure: DeviceStorageDisclosure) {
        // A null identifier hides both the title and the value. Otherwise the title gets the
        // primary text theme and the value gets the value theme. The type, domain and expiration
        // methods follow the same pattern with their own model getters.
        model.getDisclosureIdentifier(disclosure)?.let {
            binding?.disclosureNameTitle?.apply {
                applyTheme(themeProvider.viewHelper.primaryTextTheme)
                text = model.getNameLabel()
            }
            binding?.disclosureName?.apply {
                applyTheme(themeProvider.viewHelper.valueTheme)
                text = it
            }

        } ?: run {
            binding?.disclosureNameTitle?.visibility = View.GONE
            binding?.disclosureName?.visibility = View.GONE
        }
    }

    private fun bindType(disclosure: DeviceStorageDisclosure) {
        model.getStorageTypeLabel(disclosure)?.let {
            binding?.disclosureTypeTitle?.apply {
                applyTheme(themeProvider.viewHelper.primaryTextTheme)
                text = model.getTypeLabel()
            }
            binding?.disclosureType?.apply {
                applyTheme(themeProvider.viewHelper.valueTheme)
                text = it
            }

        } ?: run {
            binding?.disclosureTypeTitle?.visibility = View.GONE
            binding?.disclosureType?.visibility = View.GONE
        }
    }

    private fun bindDomain(disclosure: DeviceStorageDisclosure) {
        model.getDomain(disclosure)?.let {
            binding?.disclosureDomainTitle?.apply {
                applyTheme(themeProvider.viewHelper.primaryTextTheme)
                text = model.getDomainLabel()
            }
            binding?.disclosureDomain?.apply {
                applyTheme(themeProvider.viewHelper.valueTheme)
                text = it
            }

        } ?: run {
            binding?.disclosureDomainTitle?.visibility = View.GONE
            binding?.disclosureDomain?.visibility = View.GONE
        }
    }

    private fun bindExpiration(disclosure: DeviceStorageDisclosure) {
        model.getMaxAgeText(disclosure)?.let {
            binding?.disclosureExpirationTitle?.apply {
                applyTheme(themeProvider.viewHelper.primaryTextTheme)
                text = model.getExpirationLabel()
            }

            binding?.disclosureExpiration?.apply {
                applyTheme(themeProvider.viewHelper.valueTheme)
                text = it
            }

        } ?: run {
            binding?.disclosureExpirationTitle?.visibility = View.GONE
            binding?.disclosureExpiration?.visibility = View.GONE
        }
    }

    // Disclosure purposes
    private fun bindPurposes(disclosure: DeviceStorageDisclosure) {
        val purposes = model.getPurposesText(disclosure)
        // Unlike the other fields, purposes comes back as a non-null text, and an empty one hides
        // the section.
        if (purposes.isNotEmpty()) {
            binding?.disclosurePurposesTitle?.apply {
                applyTheme(themeProvider.viewHelper.primaryTextTheme)
                text = model.getUsedForPurposesLabel()
            }
            binding?.disclosurePurposes?.apply {
                applyTheme(themeProvider.viewHelper.valueTheme)
                text = purposes
            }
        } else {
            // Hide the section if there are no items
            binding?.disclosurePurposesTitle?.visibility = View.GONE
            binding?.disclosurePurposes?.visibility = View.GONE
        }
    }

    private fun setupHeader() {
        binding?.disclosureTitle?.let { label ->
            label.applyTheme(themeProvider.viewHelper.primaryTextTheme)
            label.text = model.getDataStorageTitle()

            // This is true only when the fragment was created with wasSwiped = true; missing
            // arguments count as false.
            if (arguments?.getBoolean("DISCLOSURE_CONTENT.WAS_SWIPED") == true) {
                // The call is posted so focus is requested on a later pass of the main thread, not
                // during onViewCreated.
                label.post { announceFocus(label) }
            }
        }
    }

    private fun announceFocus(textView: TextView) {
        textView.run {
            // Takes input focus, moves the accessibility cursor to the title, then sends the
            // focused event so accessibility services are notified.
            requestFocus()
            performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no current disclosure nothing is bound, not even the header, and all views keep
        // their layout defaults.
        model.getCurrentDisclosure()?.let { disclosure ->
            setupHeader()
            bindName(disclosure)
            bindType(disclosure)
            bindDomain(disclosure)
            bindExpiration(disclosure)
            bindPurposes(disclosure)
        }
    }

    companion object {

        /**
         * The flag travels in the arguments bundle, which the system keeps when it recreates the
         * fragment. The default false means no focus announcement.
         */
        fun newInstance(wasSwiped: Boolean = false) =
            DisclosureContentFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("DISCLOSURE_CONTENT.WAS_SWIPED", wasSwiped)
                arguments = bundle
            }
    }
}
