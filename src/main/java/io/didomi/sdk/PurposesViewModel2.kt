/*
 * Builds the flat row lists behind a TV-style preferences flow: the purposes screen, one
 * category's detail screen and one purpose's detail screen. The selected purpose and category come
 * from the base class's LiveData. Each toggle method writes choices through
 * userChoicesInfoProvider and then calls notifyConsentChanged, so rows built afterwards show the
 * new state. Three mutable indices keep focus. selectedIndex steps through the ordered additional
 * data processing list. sectionIndex and bulkIndex are filled by the list builders with the first
 * focusable row, but only while they still hold 0. applyPurposeChoicesToVendors turns purpose
 * state into choices for vendors that have none yet.
 */
package io.didomi.sdk

import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.mobile.DidomiToggle
import java.util.Collections

internal class PurposesViewModel2(
    apiEventsRepository: ApiEventsRepository,
    configurationRepository: ConfigRepository,
    consentRepository: ConsentRepository,
    contextHelper: SdkEnvironment,
    eventsRepository: EventsRepository,
    languagesHelper: TranslationManager,
    userChoicesInfoProvider: ConsentStateManager,
    userStatusRepository: UserStatusManager,
    uiProvider: ConsentNoticeState,
    vendorRepository: VendorRepository,
    logoProvider: LogoProvider,
    navigationManager: NoticeDisplayController
) : PurposesViewModel(
    apiEventsRepository,
    configurationRepository,
    consentRepository,
    contextHelper,
    eventsRepository,
    languagesHelper,
    userChoicesInfoProvider,
    userStatusRepository,
    uiProvider,
    vendorRepository,
    logoProvider,
    navigationManager
) {
    /**
     * Computed once at construction. It keeps only entries of category type that resolve to at
     * least one purpose id, so empty categories never reach getCategoryItems.
     */
    private val categoryList = purposeCategories.filter {
        it.getPurposeType() == PurposeCategory.Type.Category && getCategoryPurposeIds(it).isNotEmpty()
    }

    /**
     * -1 means nothing is selected, so the first moveToNextPurpose lands on 0.
     */
    private var selectedIndex = -1
    /**
     * 0 doubles as "not yet set": getPurposesScreenItems and getCategoryDetailItems overwrite
     * these two only while they are 0.
     */
    private var sectionIndex = 0
    private var bulkIndex = 0

    val selectedIndexValue: Int get() = selectedIndex
    val sectionIndexValue: Int get() = sectionIndex
    val bulkIndexValue: Int get() = bulkIndex

    val bulkActionLabel: String
        get() = languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.bulkActionLabel,
            "bulk_action_on_purposes"
        )

    val bulkActionSectionTitle: String
        get() = languagesHelper.getTextForKey("bulk_action_section_title", TextCase.UPPER_CASE)

    val purposesSectionTitle: String
        get() = languagesHelper.getTextForKey("section_title_on_purposes", TextCase.UPPER_CASE)

    val categoriesSectionTitle: String
        get() = languagesHelper.getTextForKey("section_title_on_categories", TextCase.UPPER_CASE)

    val viewAllPurposesLabel: String
        get() = languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.purposesTitleLabel,
            "view_all_purposes",
            TextCase.UPPER_CASE
        )

    val readMoreLabel: String
        get() = languagesHelper.getTextForKey("read_more")

    val additionalDataOnPurposesTitle: String
        get() = languagesHelper.getTranslation("list_of_additional_data_processing_on_purposes")

    @get:JvmName("getAdditionalDataProcessingSectionTitle")
    val additionalDataProcessingTitle: String
        get() = languagesHelper.getTranslation("additional_data_processing", TextCase.UPPER_CASE)

    val settingsLabel: String
        get() = languagesHelper.getTextForKey("settings", TextCase.UPPER_CASE)

    val purposesOnLabel: String
        get() = languagesHelper.getTextForKey("purposes_on")

    val purposesOffLabel: String
        get() = languagesHelper.getTextForKey("purposes_off")

    val legitimateInterestLabel: String
        get() = languagesHelper.getTextForKey("legitimate_interest")

    val purposeLegalDescriptionTitle: String
        get() = languagesHelper.getTextForKey("purpose_legal_description", TextCase.UPPER_CASE)

    val purposeIllustrationExplanation: String
        get() = languagesHelper.getTranslation("purpose_illustration_explanation", TextCase.UPPER_CASE)

    val essentialPurposeLabel: String
        get() = languagesHelper.getTranslation("essential_purpose_label")

    fun onViewPurposesClicked() {
        trackEvent(PreferencesClickViewPurposesEvent())
    }

    fun hasPurposeDetails(): Boolean {
        val purpose = selectedPurpose.value
        // True when the selected purpose has a non-blank legal description or any illustration.
        // Otherwise, including when nothing is selected, it falls back to
        // shouldShowConsentDetails, which is false with no selection.
        return (purpose?.let { !(it.descriptionLegal.isNullOrBlank() && it.illustrations.isNullOrEmpty()) } == true) ||
            shouldShowConsentDetails()
    }

    fun moveToNextPurpose(): Boolean {
        // The bound is the last index of getDataProcessingOrdered; with 3 entries and
        // selectedIndex 2 it returns false. sectionIndex moves in step so the focused row follows
        // the selection.
        if (selectedIndex >= getDataProcessingOrdered().size - 1) {
            return false
        }
        sectionIndex++
        selectedIndex++
        return true
    }

    fun moveToPreviousPurpose(): Boolean {
        // From 0 or -1 nothing changes and false is returned.
        if (selectedIndex <= 0) {
            return false
        }
        selectedIndex--
        sectionIndex--
        return true
    }

    fun setCurrentPurposeConsent(consent: Boolean) {
        // With no selected purpose this is a no-op and no change is notified.
        val selectedItem = selectedPurpose.value ?: return
        if (consent) {
            userChoicesInfoProvider.enablePurpose(selectedItem)
            setSelectedPurposeState(DidomiToggle.State.ENABLED)
        } else {
            userChoicesInfoProvider.disablePurpose(selectedItem)
            setSelectedPurposeState(DidomiToggle.State.DISABLED)
        }
        // Runs after the store and toggle state are updated, so listeners read the new choice.
        notifyConsentChanged()
    }

    fun setCurrentPurposeLegitimateInterest(consent: Boolean) {
        val selectedItem = selectedPurpose.value ?: return
        if (consent) {
            enableLegIntPurpose(selectedItem)
            setLegIntSelectedState(DidomiToggle.State.ENABLED)
        } else {
            disableLegIntPurpose(selectedItem)
            setLegIntSelectedState(DidomiToggle.State.DISABLED)
        }
        notifyConsentChanged()
    }

    fun setPurposeChecked(purpose: InternalPurpose, checked: Boolean) {
        if (checked) {
            agreePurpose(purpose)
        } else {
            disagreePurpose(purpose)
        }
        notifyConsentChanged()
    }

    /**
     * The agree and disagree helpers swallow DidomiNotReadyException, so notifyConsentChanged
     * still runs even when nothing was changed.
     */
    fun setAllPurposesChecked(checked: Boolean) {
        if (checked) {
            agreeToAllPurposes()
        } else {
            disagreeToAllPurposes()
        }
        notifyConsentChanged()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setSectionIndex(index: Int) {
        sectionIndex = index
    }

    fun setBulkIndex(index: Int) {
        bulkIndex = index
    }

    fun getCategoryItem(category: PurposeCategory): ListItem2.Category {
        // Only an exact ENABLED state counts as checked; any other state shows unchecked.
        val isEnabled = getCategoryState(category) == DidomiToggle.State.ENABLED
        return ListItem2.Category(
            category = category,
            title = getCategoryName(category),
            subtitle = getCategoryStatusLabel(category, isEnabled),
            isEssential = isCategoryEssential(category),
            isChecked = isEnabled
        )
    }

    fun getCategoryToggleItem(): ListItem2.Bulk {
        // With no selected category an unchecked "off" bulk row is returned instead of null, so
        // callers always get a row.
        val category = selectedCategory.value ?: return ListItem2.Bulk(
            title = bulkActionLabel,
            status = purposesOffLabel,
            isChecked = false
        )
        val isEnabled = getCategoryState(category) == DidomiToggle.State.ENABLED
        val description = if (isEnabled) purposesOnLabel else purposesOffLabel
        return ListItem2.Bulk(
            title = bulkActionLabel,
            status = description,
            isChecked = isEnabled
        )
    }

    fun getBulkToggleItem(): ListItem2.Bulk {
        val isEnabled = areAllPurposesEnabled()
        val description = if (isEnabled) purposesOnLabel else purposesOffLabel
        return ListItem2.Bulk(
            title = bulkActionLabel,
            status = description,
            isChecked = isEnabled
        )
    }

    fun getCategoryItems(): List<ListItem2.Category> = categoryList.map { getCategoryItem(it) }

    fun getPurposeItem(purpose: InternalPurpose): ListItem2.Purpose {
        val checked = isPurposeChecked(purpose)
        return ListItem2.Purpose(
            purpose = purpose,
            title = getPurposeName(purpose),
            subtitle = getPurposeStatusLabel(purpose, checked),
            isChecked = checked
        )
    }

    fun getTvPurposeItems(): List<ListItem2.Purpose> = visiblePurposes.map { getPurposeItem(it) }

    fun getChildPurposeItems(): List<ListItem2.Purpose> {
        // Children that getPurposeForCategory cannot resolve are dropped, so the result can be
        // shorter than the category's children.
        val category = selectedCategory.value ?: return emptyList()
        val children = category.children ?: return emptyList()
        val childPurposes = children.mapNotNull { getPurposeForCategory(it) }
        return childPurposes.map { getPurposeItem(it) }
    }

    fun getCategoryDetailItems(): List<ListItem2> {
        val items = mutableListOf<ListItem2>()
        // The header is always added. With no selected category the list is only this header, with
        // no footer.
        items.add(ListItem2.Header())

        val category = selectedCategory.value ?: return items
        items.add(ListItem2.Title(getCategoryName(category)))
        val description = getCategoryDescription(category)
        if (description.isNotBlank()) {
            items.add(ListItem2.Description(description))
        }

        val purposeItems = getChildPurposeItems()
        if (purposeItems.isNotEmpty()) {
            val children = purposeItems.map { it.purpose }
            // The section title is added first, then bulkIndex takes items.size, which is the
            // position of the toggle row. For example, header, title, description and section give
            // size 4, so the toggle is row 4.
            if (shouldShowSelectAll(children)) {
                items.add(ListItem2.Section(bulkActionSectionTitle))
                if (bulkIndex == 0) {
                    bulkIndex = items.size
                }
                items.add(getCategoryToggleItem())
            }
            items.add(ListItem2.Section(purposesSectionTitle))
            // Without a select-all row, bulkIndex falls to the first child purpose row, just after
            // the purposes section title.
            if (bulkIndex == 0) {
                bulkIndex = items.size
            }
            items.addAll(purposeItems)
        }
        items.add(ListItem2.Footer())
        return items
    }

    fun getPurposesScreenItems(): List<ListItem2> {
        val items = mutableListOf<ListItem2>()
        items.add(ListItem2.Header())
        items.add(ListItem2.Title(viewAllPurposesLabel))
        // The message is converted and then turned back into plain text, so the blank test applies
        // to the converted text.
        val description = getPreferencesMessage().toDisplaySpanned().toString()
        if (!description.isBlank()) {
            items.add(ListItem2.Description(description))
        }
        val categoryItems = getCategoryItems()
        val purposeItems = getTvPurposeItems()
        var index = -1
        // index is the first focusable row. When the bulk toggle is shown, it is the toggle
        // itself. Otherwise items.size + 1 skips the section title added next: header, title and
        // description give 3, so the first category or purpose row is 4. It stays -1 when there is
        // nothing to focus.
        if (hasNonEssentialPurposes && configurationRepository.isCustomizationEnabled()) {
            items.add(ListItem2.Section(bulkActionSectionTitle))
            index = items.size
            items.add(getBulkToggleItem())
        } else if (categoryItems.isNotEmpty() || purposeItems.isNotEmpty()) {
            index = items.size + 1
        }

        if (categoryItems.isNotEmpty()) {
            items.add(ListItem2.Section(categoriesSectionTitle))
            items.addAll(categoryItems)
        }
        if (purposeItems.isNotEmpty()) {
            items.add(ListItem2.Section(purposesSectionTitle))
            items.addAll(purposeItems)
        }
        if (shouldShowAdditionalDataProcessing()) {
            items.add(ListItem2.Divider())
            items.add(ListItem2.AdditionalDataProcessingHeader(additionalDataOnPurposesTitle))
            items.add(ListItem2.Section(additionalDataProcessingTitle))
            // This index is the position in the ordered data processing list, not in items, and
            // uses the same numbering as selectedIndex. It shadows the outer focus index.
            getDataProcessingOrdered().forEachIndexed { index, dataProcessing ->
                items.add(
                    ListItem2.AdditionalDataProcessingItem(
                        text = dataProcessing.name.trim(),
                        index = index,
                        dataProcessing = dataProcessing
                    )
                )
            }
        }
        if (isSdkStorageDisclosureShown()) {
            items.add(ListItem2.Divider())
            items.add(ListItem2.Section(languagesHelper.getTranslation("section_title_on_storage", TextCase.UPPER_CASE)))
            items.add(ListItem2.SdkStorageDisclosureItem(languagesHelper.getTranslation("sdk_storage_disclosure_title")))
            items.add(ListItem2.Divider())
        }
        items.add(ListItem2.Footer())
        // The first focusable position is only remembered once
        if (sectionIndex == 0 && index >= 0) {
            sectionIndex = index
        }
        return items
    }

    fun getPurposeDetailItems(): List<DescriptionItem> {
        val items = mutableListOf<DescriptionItem>()
        items.add(DescriptionItem.Header())

        val purpose = selectedPurpose.value ?: return items
        items.add(DescriptionItem.Title(getPurposeName(purpose)))

        // A blank legal description counts as absent, so no empty subtitle is added.
        val legalDescription = getSelectedPurposeLegalDescription().takeUnless { it.isBlank() }
        if (legalDescription != null) {
            items.add(DescriptionItem.Subtitle(purposeLegalDescriptionTitle))
            items.add(DescriptionItem.AdditionalDescription(legalDescription))
        }

        val illustrations = getSelectedPurposeIllustrations().takeIf { it.isNotEmpty() }
        if (illustrations != null) {
            items.add(DescriptionItem.Subtitle(purposeIllustrationExplanation))
            // Every illustration except the last gets a trailing newline to space it from the
            // next.
            illustrations.forEachIndexed { index, illustration ->
                items.add(
                    DescriptionItem.AdditionalDescription(
                        if (index < illustrations.lastIndex) "$illustration\n" else illustration
                    )
                )
            }
        }
        // Count rows appear only when a label is returned, which requires customization to be
        // enabled.
        if (purpose.isConsent) {
            val consentLabel = getConsentCountLabel(purpose)
            if (consentLabel != null) {
                items.add(
                    DescriptionItem.VendorsCount(
                        title = languagesHelper.getTextForKey("consent", TextCase.UPPER_CASE),
                        text = consentLabel,
                        type = PurposeType.PurposeConsent
                    )
                )
            }
        }
        if (isLegIntEnabled(purpose)) {
            val legIntLabel = getLegitimateInterestCountLabel(purpose)
            if (legIntLabel != null) {
                items.add(
                    DescriptionItem.VendorsCount(
                        title = languagesHelper.getTextForKey("legitimate_interest", TextCase.UPPER_CASE),
                        text = legIntLabel,
                        type = PurposeType.PurposeLI
                    )
                )
            }
        }
        items.add(DescriptionItem.Footer())

        return items
    }

    override fun onCategoriesLoaded(
        purposes: List<InternalPurpose>,
        categories: List<PurposeCategory>
    ) {
        // Sorts the caller's list in place, so the list passed in must be mutable at runtime.
        Collections.sort(purposes as MutableList<InternalPurpose>, PurposeComparator(categories))
    }

    /**
     * Checked when consent is enabled, or when the purpose is legitimate-interest-only and its
     * legitimate interest is enabled. A purpose with both bases is judged on consent alone.
     */
    fun isPurposeChecked(purpose: InternalPurpose) =
        getEnabledPurposes().isPurposeInArray(purpose) ||
            (isLegIntOnly(purpose) && getEnabledLegIntPurposes().isPurposeInArray(purpose))

    private fun isVendorConsented(vendor: InternalVendor): Boolean {
        // A vendor counts as consented if any of its purposes is consented. Failing that, it
        // counts if any of its special features, looked up by id with unknown ids skipped, is
        // enabled or under legitimate interest.
        val hasConsentedPurpose = vendor.purposeIds.any { userChoicesInfoProvider.isPurposeConsented(it) }
        if (hasConsentedPurpose) {
            return true
        }
        return vendor.specialFeatureIds.any { id ->
            vendorRepository.getSpecialFeature(id)
                ?.let { userChoicesInfoProvider.isPurposeEnabledOrLegInt(it.id) } == true
        }
    }

    /**
     * The essential label wins over on/off whatever the toggle state.
     */
    private fun getCategoryStatusLabel(category: PurposeCategory, enabled: Boolean): String = when {
        isCategoryEssential(category) -> essentialPurposeLabel
        enabled -> purposesOnLabel
        else -> purposesOffLabel
    }

    private fun getPurposeStatusLabel(purpose: InternalPurpose, enabled: Boolean): String = when {
        purpose.isEssential -> essentialPurposeLabel
        // A purpose that is neither consent-based nor legitimate-interest-only always reads as
        // off.
        purpose.isConsent || purpose.isLegitimateInterestOnly() -> if (enabled) purposesOnLabel else purposesOffLabel
        else -> purposesOffLabel
    }

    private fun getToggleStatusLabel(enabled: Boolean): String =
        if (enabled) purposesOnLabel else purposesOffLabel

    fun getPurposeSummary(purpose: InternalPurpose, enabled: Boolean): String {
        val countLabel = getConsentCountLabel(purpose)
        val statusLabel = getPurposeStatusLabel(purpose, enabled)
        return if (countLabel != null) {
            // Produces "<status> - <count text>", or just the status when customization is off and
            // no count exists.
            String.format("%s - %s", statusLabel, countLabel)
        } else {
            statusLabel
        }
    }

    private fun shouldShowConsentDetails(): Boolean {
        val purpose = selectedPurpose.value ?: return false
        // Consent details need customization enabled and a selected purpose that uses consent or
        // has legitimate interest enabled.
        return configurationRepository.isCustomizationEnabled() && (purpose.isConsent || isLegIntEnabled(purpose))
    }

    private fun getConsentCountLabel(purpose: InternalPurpose): String? {
        if (!configurationRepository.isCustomizationEnabled()) {
            return null
        }
        // Returns null when customization is disabled, which removes both the count rows and the
        // summary suffix.
        val vendors = vendorRepository.getVendorsForPurpose(purpose)
        return getPartnersCountText(vendors.size)
    }

    private fun getLegitimateInterestCountLabel(purpose: InternalPurpose): String? {
        if (!configurationRepository.isCustomizationEnabled()) {
            return null
        }
        val vendors = vendorRepository.getLegIntVendorsForPurpose(purpose)
        return getPartnersCountText(vendors.size)
    }

    fun getPurposeLegitimateSummary(purpose: InternalPurpose, enabled: Boolean): String {
        val countLabel = getLegitimateInterestCountLabel(purpose)
        val statusLabel = getToggleStatusLabel(enabled)
        return if (countLabel != null) {
            String.format("%s - %s", statusLabel, countLabel)
        } else {
            statusLabel
        }
    }

    private fun agreeToAllPurposes() {
        // Consent is set first, then legitimate interest, then the event. If the SDK is not ready,
        // the remaining steps and the event are skipped and only the stack trace is printed.
        try {
            enableAllPurposes()
            enableAllLegIntPurposes()
            trackEvent(PreferencesClickAgreeToAllPurposesEvent())
        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
        }
    }

    private fun disagreeToAllPurposes() {
        try {
            disableAllPurposes()
            disableAllLegIntPurposes()
            trackEvent(PreferencesClickDisagreeToAllPurposesEvent())
        } catch (e: DidomiNotReadyException) {
            e.printStackTrace()
        }
    }

    /**
     * Only vendors with no choice yet are derived from the purposes: `isVendorConsented` reads
     * purpose state, not vendor state. Vendors already enabled or disabled keep their choice.
     */
    override fun applyPurposeChoicesToVendors() {
        // Set subtraction leaves only vendors with no recorded consent choice.
        val vendors = vendorRepository.getAllVendors() -
            userChoicesInfoProvider.enabledVendors - userChoicesInfoProvider.disabledVendors
        vendors.forEach { vendor ->
            if (isVendorConsented(vendor)) {
                userChoicesInfoProvider.enableVendor(vendor)
            } else {
                userChoicesInfoProvider.disableVendor(vendor)
            }
        }
        // Legitimate-interest vendors are judged by shouldEnableVendor, not by isVendorConsented.
        // Vendors with a recorded legitimate-interest choice are left alone here too.
        val legIntVendors = legIntVendors -
            userChoicesInfoProvider.enabledLegitimateVendors - userChoicesInfoProvider.disabledLegitimateVendors
        legIntVendors.forEach { vendor ->
            if (shouldEnableVendor(vendor)) {
                userChoicesInfoProvider.enableLegitimateVendor(vendor)
            } else {
                userChoicesInfoProvider.disableLegitimateVendor(vendor)
            }
        }
    }

    fun applyPurposeDefaults() {
        // Adds the required consent and legitimate-interest purposes to the user's choices from
        // allPurposes and legIntPurposes.
        userChoicesInfoProvider.addRequiredConsentPurposes(allPurposes)
        userChoicesInfoProvider.addRequiredLegIntPurposes(legIntPurposes)
    }

    companion object
}
