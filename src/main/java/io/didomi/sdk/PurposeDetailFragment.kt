/*
 * Shows one purpose's details in a bottom sheet and lets the user change its consent and
 * legitimate-interest choices. show() adds the sheet only if no fragment with its tag exists, and
 * passes the purpose in the arguments bundle. onViewCreated reads that purpose and hands it to the
 * shared PurposesViewModel. Each section is then bound from the model's answers, and toggle
 * callbacks write back into it. Save, the header button and cancel all snapshot the choices
 * through saveAndRefresh. onDestroyView cancels background work, clears the model's selected
 * purpose and drops the view binding.
 */
package io.didomi.sdk

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.view.mobile.DidomiToggle

internal class PurposeDetailFragment : BaseBottomSheetDialog() {

    /**
     * Set by the component's visit call in onAttach, and read by every section bound in
     * onViewCreated.
     */
    override lateinit var themeProvider: ThemeProvider

    /**
     * Filled the same way as themeProvider. The fragment keeps no choice state of its own: the
     * selected purpose and the toggle states are read from and written to this model.
     */
    lateinit var model: PurposesViewModel

    /**
     * Non-null only between onCreateView and onDestroyView. updateFooter and onResume use safe
     * calls, so calls outside that window do nothing.
     */
    private var binding: FragmentPurposeDetailBinding? = null
    /**
     * Registered at the end of onViewCreated, and its jobs are cancelled in onDestroyView.
     */
    private val stateBinder = FragmentDismissHelper()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle callback reads them.
        getComponent()?.visit(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself. The
        // binding is kept so that later methods can reach the views.
        return FragmentPurposeDetailBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33, the typed getParcelable overload is used. Older versions fall back to the
        // deprecated untyped call with the same key.
        val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PURPOSE_PARAMETER, InternalPurpose::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<InternalPurpose>(PURPOSE_PARAMETER)
        }

        // Without a purpose none of the sections can be bound. The sheet logs an error and closes
        // before the model is touched.
        if (purpose == null) {
            Log.e("Purpose not initialized, abort.")
            dismiss()
            return
        }

        // The selection and its states are set here, before any section below asks the model about
        // the selected purpose.
        model.setSelectedPurpose(purpose)
        model.updateSelectedPurposeStates(purpose)
        model.onPurposeDetailShown()

        binding?.apply {

            // Header button
            headerButton.apply {
                applyAccessibility(model.getBackFromPurposeAccessibility())
                setTint(themeProvider.disabledColor)
                // The header button saves and dismisses, just like the footer save button.
                setOnClickListener { onSaveClicked(this@PurposeDetailFragment, it) }
            }

            // Header
            headerPurposeDetail.apply {
                bindLogo(model.logoProvider, viewLifecycleOwner, model.getPreferencesTitle())
            }

            // Purpose section
            textPurposeTitle.apply {
                applyTheme(themeProvider.viewHelper.getTitleStyle())
                text = model.getPurposeName(purpose)
            }

            textPurposeDescription.apply {
                // A blank description such as "  " hides the row. The shown text comes from
                // model.getDescription, not from the raw field.
                if (purpose.description.isNotBlank()) {
                    applyTheme(themeProvider.viewHelper.getDescriptionStyle())
                    text = model.getDescription(purpose)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Notices section
            textPurposeNote.apply {
                if (model.hasSelectedPurposeLegalDescription()) {
                    applyTheme(themeProvider.viewHelper.getDescriptionStyle())
                    text = model.getSelectedPurposeLegalDescription()
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Uses section
            val illustrationList = model.getSelectedPurposeIllustrations()
            // With no items the card is hidden, and with one item the divider and second line are
            // hidden. With three or more items, only items 0 and 1 are shown.
            if (illustrationList.isEmpty()) {
                viewPurposeIllustrations.root.visibility = View.GONE
            } else {
                viewPurposeIllustrations.apply {
                    textPurposeIllustrationsHeader.text = model.getIllustrationExplanation()
                    textPurposeIllustrationsHeader.applyTheme(themeProvider.viewHelper.getDescriptionStyle())

                    // The list is non-empty in this branch, so firstOrNull always yields an item
                    // here.
                    textPurposeIllustration1.text = illustrationList.firstOrNull()
                    textPurposeIllustration1.applyTheme(themeProvider.viewHelper.getDescriptionStyle())

                    if (illustrationList.size > 1) {
                        textPurposeIllustration2.text = illustrationList[1]
                        textPurposeIllustration2.applyTheme(themeProvider.viewHelper.getDescriptionStyle())
                        viewPurposeIllustrationsDivider.setBackgroundColor(themeProvider.mediumShade)
                    } else {
                        viewPurposeIllustrationsDivider.visibility = View.GONE
                        textPurposeIllustration2.visibility = View.GONE
                    }

                    root.background = themeProvider.getRoundedDrawable()
                    root.visibility = View.VISIBLE
                }
            }

            // Consent section
            if (model.hasSelectedPurposeConsentToggle()) {
                bindConsentRow(viewPurposeDetailConsent, purpose)
            } else {
                viewPurposeDetailConsent.root.visibility = View.GONE
            }

            // Legitimate interest section
            if (model.hasSelectedPurposeLegIntToggle()) {
                bindLegitimateInterestRow(viewPurposeDetailLegitimateInterest, purpose)
            } else {
                viewPurposeDetailLegitimateInterest.root.visibility = View.GONE
            }

            // Save footer
            savePurposeDetail.apply {
                descriptionText = model.getDisabledSaveButtonDescription()

                saveButton?.apply {
                    applyTheme(themeProvider.viewHelper.getPrimaryButtonStyle())
                    applyAccessibility(model.getSaveDataProcessingAccessibility())
                    text = model.getSaveLabel()
                    setOnClickListener {
                        onSaveClicked(this@PurposeDetailFragment, it)
                    }
                }

                // The logo is visible only when shouldShowVendorsButton(false) is false, so the
                // logo and the vendors button are never both shown.
                logoImage?.visibility = if (model.shouldShowVendorsButton(false)) View.GONE else View.VISIBLE

                // The save button starts disabled with no bulk buttons. updateFooter, called
                // below, then decides the footer's visibility and description.
                updateButtons(showSaveButton = true, saveButtonEnabled = false, showBulkButtons = false)
            }

            viewPurposeDetailBottomDivider.applyBottomDividerColor(themeProvider)
            // Runs after every section is bound, so that an essential purpose hides the footer at
            // once.
            updateFooter()
        }

        stateBinder.registerForPreferencesState(this, model.uiProvider)
    }

    private fun bindConsentRow(binding: PurposeChoiceBinding, purpose: InternalPurpose) {
        binding.switchPurposeChoice.apply {
            applyAccessibility(model.getConsentToggleAccessibility())
            // The consent toggle keeps its middle state. A null live-data value starts it as
            // UNKNOWN.
            state = model.purposeStateLiveData.value ?: DidomiToggle.State.UNKNOWN
            setCallback(object : DidomiToggle.ToggleCallback {
                override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                    // Changing consent can change whether saving is enabled, so the footer is
                    // refreshed after each change, followed by the accessibility text.
                    model.setPurposeState(purpose, state)
                    refreshFooter(this@PurposeDetailFragment)
                    updateAccessibility(model.getConsentToggleAccessibility())
                }
            })
        }

        binding.textPurposeChoice.apply {
            applyTheme(themeProvider.viewHelper.getDescriptionStyle())
            text = model.getConsentTitle()
        }

        // Vendors button
        model.getPartnersLinkForConsent(purpose)?.let { vendorsCountInfo ->
            binding.buttonPurposeChoiceVendorsCount.apply {
                applyAccessibility(vendorsCountInfo.second)
                applyTheme(themeProvider.viewHelper.getSecondaryButtonStyle())
                text = vendorsCountInfo.first
                setOnClickListener {
                    openConsentDialog(this@PurposeDetailFragment, purpose, it)
                }
                visibility = View.VISIBLE
            }
        }

        binding.root.visibility = View.VISIBLE
        binding.viewPurposeChoiceDivider.applyDividerTheme(themeProvider, true)
    }

    private fun bindLegitimateInterestRow(binding: PurposeChoiceBinding, purpose: InternalPurpose) {
        binding.switchPurposeChoice.apply {
            applyAccessibility(model.getLegIntToggleAccessibility())
            // Legitimate interest has only two states, derived from isLegIntEnabled. For example,
            // false shows DISABLED.
            hasMiddleState = false
            state = if (model.isLegIntEnabled(purpose)) DidomiToggle.State.ENABLED else DidomiToggle.State.DISABLED
            setCallback(object : DidomiToggle.ToggleCallback {
                override fun onStateChanged(toggle: DidomiToggle, state: DidomiToggle.State) {
                    // This callback updates only the model state and the accessibility text; the
                    // footer is not refreshed here.
                    model.setPurposeLegIntState(purpose, state)
                    updateAccessibility(model.getLegIntToggleAccessibility())
                }
            })
        }

        binding.textPurposeChoice.apply {
            applyTheme(themeProvider.viewHelper.getDescriptionStyle())
            text = model.getLegitimateInterestTitle()
        }

        // Vendors button
        model.getPartnersLinkForLi(purpose)?.let { vendorsCountInfo ->
            binding.buttonPurposeChoiceVendorsCount.apply {
                applyAccessibility(vendorsCountInfo.second)
                applyTheme(themeProvider.viewHelper.getSecondaryButtonStyle())
                text = vendorsCountInfo.first
                setOnClickListener {
                    openLegitimateInterestDialog(this@PurposeDetailFragment, purpose, it)
                }
                visibility = View.VISIBLE
            }
        }

        binding.root.visibility = View.VISIBLE
        binding.viewPurposeChoiceDivider.applyDividerTheme(themeProvider, true)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back press or by tapping outside the sheet saves the choices as the save
        // button does, and this runs before super.onCancel.
        saveAndRefresh()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stateBinder.cancelJobs()
        model.logoProvider.stopObserving(viewLifecycleOwner)
        // postValue delivers the null later on the main thread, so observers see the cleared
        // selection only after this method returns.
        model.selectedPurpose.postValue(null)
        // Dropped last, once the view is gone, so the destroyed view hierarchy is not held.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume returns the scroll position to the top.
        binding?.scrollView?.scrollTo(0, 0)
    }

    private fun saveAndRefresh() {
        // The snapshot is saved first, so the footer refresh reflects the saved state.
        model.saveChoicesSnapshot()
        updateFooter()
    }

    private fun updateFooter() {
        binding?.apply {
            // An essential purpose gets no save footer. Otherwise the explanatory description is
            // shown only while the save button is disabled.
            if (model.isSelectedPurposeEssential()) {
                viewPurposeDetailBottomDivider.visibility = View.GONE
                savePurposeDetail.visibility = View.GONE
            } else {
                viewPurposeDetailBottomDivider.visibility = View.VISIBLE
                savePurposeDetail.visibility = View.VISIBLE
                if (model.isSaveButtonEnabled()) {
                    savePurposeDetail.hideDescription()
                } else {
                    savePurposeDetail.showDescription()
                }
            }
        }
    }

    companion object {
        private fun openConsentDialog(fragment: PurposeDetailFragment, purpose: InternalPurpose, view: View) {
            // The vendors list for consent opens on the parent fragment manager, beside this sheet
            // rather than inside it.
            PurposeVendorsFragment.show(fragment.parentFragmentManager, purpose, PurposeType.PurposeConsent)
        }

        private fun openLegitimateInterestDialog(fragment: PurposeDetailFragment, purpose: InternalPurpose, view: View) {
            // Same as openConsentDialog, but it opens the legitimate-interest vendors list.
            PurposeVendorsFragment.show(fragment.parentFragmentManager, purpose, PurposeType.PurposeLI)
        }

        private fun refreshFooter(fragment: PurposeDetailFragment) {
            fragment.updateFooter()
        }

        private fun onCloseClicked(fragment: PurposeDetailFragment, view: View) {
            fragment.dismiss()
        }

        private fun onSaveClicked(fragment: PurposeDetailFragment, view: View) {
            // The footer is refreshed before dismiss, while the binding still exists.
            fragment.saveAndRefresh()
            fragment.dismiss()
        }

        fun show(fragmentManager: FragmentManager, purpose: InternalPurpose) {
            // The class's simple name is the tag. A second call while a sheet with that tag is
            // present only logs a warning, so each manager holds at most one such sheet.
            if (fragmentManager.findFragmentByTag(PurposeDetailFragment::class.java.simpleName) == null) {
                val fragment = PurposeDetailFragment().apply {
                    this.arguments = Bundle().apply {
                        putParcelable(PURPOSE_PARAMETER, purpose)
                    }
                }
                fragment.show(fragmentManager, PurposeDetailFragment::class.java.simpleName)
            } else {
                Log.w("Fragment with tag '${PurposeDetailFragment::class.java.simpleName}' is already present")
            }
        }

        /**
         * This single key is used both when show writes the argument and when onViewCreated reads
         * it.
         */
        private const val PURPOSE_PARAMETER = "purpose"
    }
}
