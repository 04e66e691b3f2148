/*
 * Bottom sheet showing the details of one data processing item. show() stores the item as a
 * Parcelable argument and opens the sheet under a fixed tag. onAttach injects the model and
 * providers, and onViewCreated reads the item back into model.selectedItem before filling the
 * views from the model. The binding lives from onCreateView to onDestroyView; onDestroyView also
 * cancels dismissal jobs and stops logo observation. Finally the dismiss helper is registered with
 * the notice state provider.
 */
package io.didomi.sdk

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

internal class DataProcessingDetailFragment : BaseBottomSheetDialog() {

    companion object {

        private const val TAG = "AdditionalDataProcessingDetailFragment"

        private const val EXTRA_DATA_PROCESSING = "data_processing"

        fun show(
            fragmentManager: FragmentManager,
            dataProcessing: DataProcessing
        ) {
            // A second call while a sheet with this tag exists only logs a warning, so two sheets
            // are never stacked.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val fragment = DataProcessingDetailFragment()
                fragment.arguments = Bundle().also {
                    it.putParcelable(EXTRA_DATA_PROCESSING, dataProcessing)
                }
                fragment.show(fragmentManager, TAG)
            } else {
                Log.w("Fragment with tag '$TAG' is already present")
            }
        }
    }

    private var binding: FragmentPurposeDetailBinding? = null

    lateinit var model: DataProcessingViewModel

    lateinit var uiProvider: ConsentNoticeState
    override lateinit var themeProvider: ThemeProvider

    private val dismissHelper = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before later
        // callbacks use them. If no component is found they stay unset, and the first access
        // throws.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPurposeDetailBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so it is not null here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleanup runs before the binding is cleared, while viewLifecycleOwner is still valid for
        // stopObserving.
        dismissHelper.cancelJobs()
        model.logoProvider.stopObserving(viewLifecycleOwner)

        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Scrolls back to the top on every resume.
        binding?.scrollView?.scrollTo(0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getParcelable; older versions use the deprecated form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(EXTRA_DATA_PROCESSING, DataProcessing::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<DataProcessing>(EXTRA_DATA_PROCESSING)
        }?.let { dataProcessing ->
            model.selectedItem = dataProcessing
        } ?: run {
            // Without an item, the sheet closes and returns before any view is filled.
            Log.e("Data Processing not initialized, abort.")
            dismiss()
            return
        }

        binding?.also {
            // Close button
            it.closeButton.apply {
                this.applyAccessibility(model.buildButtonLabels())
                setTint(themeProvider.disabledColor)
                // The close button simply dismisses the sheet.
                setOnClickListener(::onCloseClick)
            }

            // Header
            it.header.apply {
                bindLogo(model.logoProvider, viewLifecycleOwner, model.headerTitle)
                updatePadding()
            }

            // Title
            it.title.apply {
                applyTheme(themeProvider.viewHelper.titleStyle)
                text = model.itemName
            }

            // Description
            it.description.apply {
                applyTheme(themeProvider.viewHelper.bodyStyle)
                text = model.descriptionText
                // Empty texts hide their views, so blank sections take no space.
                visibility = if (length() > 0) View.VISIBLE else View.GONE
            }

            // Details
            it.legalDescription.apply {
                applyTheme(themeProvider.viewHelper.bodyStyle)
                text = model.legalDescriptionText
                visibility = if (length() > 0) View.VISIBLE else View.GONE
            }

            // Illustrations
            model.illustrationUrls.let { illustrationUrls ->
                if (illustrationUrls.isEmpty()) {
                    // hide the whole section
                    it.purposeIllustrations.root.visibility = View.GONE
                } else {
                    // At most two illustration URLs are shown: ["a","b","c"] displays a and b.
                    it.purposeIllustrations.apply {
                        textPurposeIllustrationsHeader.text = model.illustrationExplanation
                        textPurposeIllustrationsHeader.applyTheme(themeProvider.viewHelper.bodyStyle)
                        textPurposeIllustration1.text = illustrationUrls.first()
                        textPurposeIllustration1.applyTheme(themeProvider.viewHelper.bodyStyle)

                        if (illustrationUrls.size > 1) {
                            textPurposeIllustration2.text = illustrationUrls[1]
                            textPurposeIllustration2.applyTheme(themeProvider.viewHelper.bodyStyle)
                            viewPurposeIllustrationsDivider.setBackgroundColor(themeProvider.mediumShade)
                        } else {
                            // With a single illustration, the second row and its divider are
                            // hidden.
                            viewPurposeIllustrationsDivider.visibility = View.GONE
                            textPurposeIllustration2.visibility = View.GONE
                        }

                        root.also { rootLayout ->
                            rootLayout.background = themeProvider.getRoundedDrawable()
                            rootLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // The links, bottom divider and save button of the shared purpose-detail layout are
            // hidden here.
            it.policyLink.root.visibility = View.GONE
            it.legalLink.root.visibility = View.GONE
            it.viewPurposeDetailBottomDivider.visibility = View.GONE

            // Save button
            it.savePurposeDetail.visibility = View.GONE
        }

        // Registered last, once the views are filled.
        dismissHelper.registerForPreferencesState(this, uiProvider)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }
}
