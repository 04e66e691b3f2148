/*
 * Shows the vendor device-storage disclosures in a bottom-sheet dialog, one at a time, while the
 * view model keeps track of which disclosure is current. onAttach injects the model, theme and
 * notice state before super runs. onViewCreated themes the header, close, previous and next
 * controls, then adds the first DisclosureContentFragment into the container. Previous and next
 * move the model's position first, then swap the child fragment with a slide in the matching
 * direction. The dialog dismisses itself when no current disclosure remains. The binding exists
 * only between onCreateView and onDestroyView, so code that uses it through `?.` does nothing
 * outside that window.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * Dialog that displays the device storage disclosures, one at a time.
 */
internal class DeviceStorageDisclosureFragment : BaseBottomSheetDialog() {

    /**
     * Assigned by the component visit in onAttach and read from onViewCreated onward, so it must
     * be set before the view is built.
     */
    lateinit var model: VendorDeviceStorageViewModel
    override lateinit var themeProvider: ThemeProvider
    lateinit var uiProvider: ConsentNoticeState

    /**
     * Set in onCreateView and cleared in onDestroyView, so updateButtons and onViewCreated skip
     * their view work when it is null.
     */
    private var binding: FragmentDeviceStorageDisclosureBinding? = null

    /**
     * Registered against the notice state at the end of onViewCreated; its jobs are cancelled in
     * onDestroyView.
     */
    private val dismissHelper: FragmentDismissHelper = FragmentDismissHelper()

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPreviousClicked(view: View) {
        // The model moves before showDisclosure runs, so the buttons and the new content reflect
        // the new position.
        model.previous()
        showDisclosure(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(view: View) {
        model.next()
        showDisclosure(false)
    }

    private fun showDisclosure(isPrevious: Boolean) {
        // If the step left no current disclosure, the dialog closes instead of showing an empty
        // container.
        if (!model.hasCurrentDisclosure()) {
            dismiss()
            return
        }

        updateButtons()

        // Going back slides the content in from the left and out to the right, and going forward
        // does the reverse.
        childFragmentManager.beginTransaction().apply {
            if (isPrevious) {
                setCustomAnimations(R.anim.didomi_enter_from_left, R.anim.didomi_exit_to_right)
            } else {
                setCustomAnimations(R.anim.didomi_enter_from_right, R.anim.didomi_exit_to_left)
            }
            // Reuses the container and tag from the first add, so the container holds only one
            // content fragment at a time.
            replace(
                R.id.selected_disclosure_container,
                DisclosureContentFragment.newInstance(true),
                "io.didomi.dialog.DISCLOSURE_CONTENT"
            )
            commit()
        }
    }

    private fun updateButtons() {
        binding?.apply {
            // The enabled state follows the model's bounds, so at the first disclosure only next
            // can be enabled.
            if (model.hasPrevious()) {
                disclosurePrevious.enableView()
            } else {
                disclosurePrevious.disableView()
            }
            if (model.hasNext()) {
                disclosureNext.enableView()
            } else {
                disclosureNext.disableView()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the lateinit fields are ready for the rest
        // of the lifecycle.
        getComponent()?.visit(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToParent set to false, since the dialog attaches the returned root
        // itself.
        FragmentDeviceStorageDisclosureBinding.inflate(inflater, container, false).apply {
            binding = this
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending helper jobs before the binding is released.
        dismissHelper.cancelJobs()

        // unregister from logo provider
        model.getLogoProvider().stopObserving(viewLifecycleOwner)

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            disclosureHeader.apply {
                val logoProvider = model.getLogoProvider()

                this.bindLogo(
                    logoProvider, viewLifecycleOwner, model.getStorageHeader()
                )
            }
            closeButton.apply {
                this.applyAccessibility(model.getBackButton())
                setTint(themeProvider.disabledColor)
                setOnClickListener(this@DeviceStorageDisclosureFragment::onCloseClicked)
            }

            viewDisclosuresBottomDivider.apply {
                applyBottomDividerColor(themeProvider)
            }

            disclosurePrevious.apply {
                this.applyAccessibility(model.getPreviousButton())
                applyOutlinedTheme(themeProvider.viewHelper.buttonTheme)
                setOnClickListener(this@DeviceStorageDisclosureFragment::onPreviousClicked)
                text = model.getPreviousLabel()
            }
            disclosureNext.apply {
                this.applyAccessibility(model.getNextButton())
                applyOutlinedTheme(themeProvider.viewHelper.buttonTheme)
                setOnClickListener(this@DeviceStorageDisclosureFragment::onNextClicked)
                text = model.getNextLabel()
            }
        }
        // Sets the buttons' initial enabled state once the views are themed.
        updateButtons()

        // Display the selected disclosure
        childFragmentManager.beginTransaction().apply {
            // The first display uses add with newInstance(false), while navigation uses replace
            // with newInstance(true).
            add(
                R.id.selected_disclosure_container,
                DisclosureContentFragment.newInstance(false),
                "io.didomi.dialog.DISCLOSURE_CONTENT"
            )
            commit()
        }

        dismissHelper.registerForNoticeState(this, uiProvider)
    }

    companion object {

        private const val TAG = "DeviceStorageDisclosureFragment"

        fun show(fragmentManager: FragmentManager) {
            // When a fragment with this tag already exists, only a warning is logged, so repeated
            // calls never stack dialogs.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                DeviceStorageDisclosureFragment().apply {
                    show(fragmentManager, TAG)
                }
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }
}
