/*
 * Backs the consent preferences screens. It turns the configured purposes and purpose categories
 * into list items and exposes the toggle states of the selected purpose and category through
 * LiveData. It also writes the user's consent and legitimate-interest choices for purposes and
 * vendors into the shared choice sets held by userChoicesInfoProvider. At construction it reads
 * the purpose, category and vendor sets from vendorRepository once, then derives the visible
 * categories and purposes in declaration order. Toggle handlers update the enabled and disabled
 * sets, fire tracking events and report UI actions; save, agree-to-all and disagree-to-all persist
 * everything through consentRepository and then hide the screens. A single snapshot of the choices
 * can be taken and restored to undo edits made in a detail view.
 */
package io.didomi.sdk

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * Property initializers run top to bottom, and several depend on earlier ones. visibleCategories
 * and visiblePurposes call methods that read internalPurposesList, purposeCategories and
 * hasCategoryIcons, so those properties must stay declared above them. Every LiveData update in
 * this class assigns value directly, which LiveData allows only on the main thread, so all setters
 * here must be called from it. The class is open, and onCategoriesLoaded, getEssentialLabel,
 * getIllustrationExplanation, applyPurposeChoicesToVendors and updateVendorsAndSave can be
 * overridden.
 */
internal open class PurposesViewModel(
    private val apiEventsRepository: ApiEventsRepository,
    val configurationRepository: ConfigRepository,
    private val consentRepository: ConsentRepository,
    private val contextHelper: SdkEnvironment,
    private val eventsRepository: EventsRepository,
    val languagesHelper: TranslationManager,
    val userChoicesInfoProvider: ConsentStateManager,
    private val userStatusRepository: UserStatusManager,
    val uiProvider: ConsentNoticeState,
    val vendorRepository: VendorRepository,
    val logoProvider: LogoProvider,
    private val navigationManager: NoticeDisplayController
) : ViewModel() {

    /**
     * Set only through setScrolledToEnd and read only by areButtonsDisabledUntilScroll, so buttons
     * gated by disableButtonsUntilScroll stay locked until the view reports true.
     */
    private var isScrolledToEnd: Boolean = false

    /**
     * Becomes true once any category linked to a purpose resolves to a drawable. While it is
     * false, every purpose and category item gets icon id -1. preparePurposes resets it before
     * relinking.
     */
    private var hasCategoryIcons: Boolean = false

    /**
     * One snapshot slot shared by saveChoicesSnapshot and saveVendorsChoicesSnapshot, so the later
     * call replaces the earlier one. While it is null, both restore methods leave the choices as
     * they are. A restore does not clear it, so the same snapshot can be restored again.
     */
    private var purposeToggleState: InitialPurposesHolder? = null

    /**
     * This flag and the other lazy flags below read the configuration on first access only, so
     * changes to appConfig made afterwards are not seen by this instance.
     */
    private val ccpaMode: Boolean by lazy { configurationRepository.isCcpa() }

    private val gdpr: Boolean by lazy { configurationRepository.isGdprEnabled() }

    private val isMixedMode: Boolean by lazy { configurationRepository.isMixed() }

    /**
     * True only when tcfVersion is exactly the string "2.2"; any other value gives false, and then
     * both partner-count link methods return null.
     */
    val inIab: Boolean by lazy {
        configurationRepository.appConfig.tcfVersion == "2.2"
    }

    val showWhenConsentIsMissing: Boolean by lazy {
        configurationRepository.appConfig.preferences.showWhenConsentIsMissing
    }

    /**
     * Vendors count as disabled only when the screen is not forced for missing consent and GDPR is
     * off.
     */
    val isVendorsDisabled: Boolean by lazy { !showWhenConsentIsMissing && !gdpr }

    /**
     * toList copies the list but not its elements, so the category that preparePurposes assigns to
     * each purpose is also visible through findPurposeById.
     */
    private var internalPurposesList: List<InternalPurpose> = vendorRepository.getInternalPurposes().toList()

    /**
     * Top-level configured entries. Purpose-type entries point at one purpose through purposeId;
     * Category-type entries group purposes in their children.
     */
    var purposeCategories: List<PurposeCategory> = vendorRepository.getCategories()
        private set

    /**
     * These three sets are read once at construction; allPurposes and legIntPurposes are the
     * totals that areAllChoicesSet and isCategoryChoiceMade compare against.
     */
    val allPurposes: Set<InternalPurpose> = vendorRepository.getAllPurposes()

    val legIntPurposes: Set<InternalPurpose> = vendorRepository.getAllLegIntPurposes()

    val legIntVendors: Set<InternalVendor> = vendorRepository.getAllLegIntVendors()

    /**
     * Purpose open in the detail view. Null means no purpose is selected, and the selected-purpose
     * helpers then return false, empty or default values.
     */
    val selectedPurpose = MutableLiveData<InternalPurpose?>()

    val selectedCategory = MutableLiveData<PurposeCategory?>()

    val isCategoryTitleHidden: Boolean by lazy { configurationRepository.appConfig.preferences.purposeCategories.isEmpty() }

    val disableButtonsUntilScroll: Boolean by lazy {
        configurationRepository.appConfig.preferences.disableButtonsUntilScroll
    }

    /**
     * Published states for the selected purpose's consent toggle, its legitimate-interest toggle
     * and the selected category. clearSelectedPurpose nulls the first two.
     */
    val purposeStateLiveData = MutableLiveData<DidomiToggle.State?>()
    val legIntStateLiveData = MutableLiveData<DidomiToggle.State?>()
    val categoryStateLiveData = MutableLiveData<DidomiToggle.State?>()

    // Remove categories if they have no purpose
    private val visibleCategories: List<PurposeCategory> = purposeCategories.filterNot { category ->
        category.getPurposeType() == PurposeCategory.Type.Category && getCategoryPurposeIds(category).isEmpty()
    }

    /**
     * Ids of every purpose that is a child of a visible category, without duplicates.
     * visiblePurposes drops these ids, so a purpose inside a category is not listed again at the
     * top level.
     */
    private val categoryPurposeIds: List<String> = visibleCategories
        .flatMap { getCategoryPurposeIds(it) }
        .distinct()

    // Purposes that are not part of any visible category
    val visiblePurposes: List<InternalPurpose> = purposeCategories.asSequence()
        .filter { it.getPurposeType() == PurposeCategory.Type.Purpose }
        .mapNotNull { findPurposeById(it.purposeId) }
        .plus(preparePurposes())
        .distinct()
        .filterNot { categoryPurposeIds.contains(it.id) }
        .toList()

    private val canCloseWhenConsentIsMissing: Boolean by lazy {
        configurationRepository.appConfig.preferences.canCloseWhenConsentIsMissing
    }

    val isVendorsLinkEnabled: Boolean by lazy {
        configurationRepository.appConfig.preferences.vendorsLinkEnabled
    }

    /**
     * Link-only mode needs the vendors link enabled and the screen not closable while consent is
     * missing.
     */
    val isVendorsLinkOnly: Boolean by lazy {
        val preferences = configurationRepository.appConfig.preferences
        preferences.vendorsLinkEnabled && !preferences.canCloseWhenConsentIsMissing
    }

    private val preferencesContent by lazy {
        configurationRepository.appConfig.preferences.content
    }

    /**
     * Uses the save-and-close texts when hasSaveAndCloseTexts holds, otherwise the plain save
     * texts; getSaveButtonLabel passes them with saveButtonKey's key to
     * getCustomTranslationWithDefault.
     */
    private val saveButtonTexts: Map<String, String>? by lazy {
        if (hasSaveAndCloseTexts) {
            preferencesContent.saveAndClose
        } else {
            preferencesContent.save
        }
    }

    /**
     * A null or empty map, or GDPR being enabled, makes this false, so the plain save texts are
     * used.
     */
    private val hasSaveAndCloseTexts: Boolean by lazy {
        val texts = preferencesContent.saveAndClose
        !texts.isNullOrEmpty() && !gdpr
    }

    /**
     * CCPA is checked before mixed mode, so a configuration that reports both gets the CCPA key.
     */
    private val saveButtonKey: SaveButtonText by lazy {
        when {
            ccpaMode -> CcpaSaveButtonText
            isMixedMode -> MixedSaveButtonText
            else -> DefaultSaveButtonText
        }
    }

    /**
     * Computed over all internal purposes, not only the visible ones. It gates the all-purposes
     * bulk item, so if every purpose is essential no bulk item is shown, whatever the count.
     */
    val hasNonEssentialPurposes: Boolean = hasNonEssential(internalPurposesList)

    /**
     * Empties the disabled legitimate-interest vendor set in place, then replaces the enabled set
     * with a new copy of legIntVendors, so later edits to that set do not change legIntVendors.
     */
    private fun enableAllLegIntVendors() {
        userChoicesInfoProvider.disabledLegitimateVendors.clear()
        userChoicesInfoProvider.enabledLegitimateVendors = legIntVendors.toMutableSet()
    }

    /**
     * Every label gets {targetName} replaced by the selected purpose's name, or by an empty string
     * when none is selected. getConsentToggleAccessibility indexes this list by the state's
     * ordinal, so it must keep one entry per state.
     */
    private fun getConsentActionLabels(): List<String> {
        return listOf(
            languagesHelper.getTextForKey("reset_consent_action", macros = getSelectedPurposeMacros()),
            languagesHelper.getTextForKey("disable_consent_action", macros = getSelectedPurposeMacros()),
            languagesHelper.getTextForKey("enable_consent_action", macros = getSelectedPurposeMacros())
        )
    }

    /**
     * Indexed by state ordinal in getLegIntToggleAccessibility, in the same way as the consent
     * labels.
     */
    private fun getLegIntActionLabels(): List<String> {
        return listOf(
            languagesHelper.getTextForKey("enable_li_action", macros = getSelectedPurposeMacros()),
            languagesHelper.getTextForKey("disable_li_action", macros = getSelectedPurposeMacros()),
            languagesHelper.getTextForKey("enable_li_action", macros = getSelectedPurposeMacros())
        )
    }

    private fun getKnowMoreLabel(): String {
        return languagesHelper.getTextForKey("know_more_about_this_purpose")
    }

    /**
     * Passed together with getStateLabels into every purpose and category list item built below.
     */
    private fun getThisPurposeActionLabels(): List<String> {
        return listOf(
            languagesHelper.getTextForKey("reset_this_purpose"),
            languagesHelper.getTextForKey("disable_this_purpose"),
            languagesHelper.getTextForKey("enable_this_purpose")
        )
    }

    // Does nothing by default, can be overridden
    open fun onCategoriesLoaded(purposes: List<InternalPurpose>, categories: List<PurposeCategory>) {
    }

    /**
     * Trims surrounding whitespace from the configured description.
     */
    fun getDescription(purpose: InternalPurpose): String {
        return purpose.description.trim().toString()
    }

    /**
     * Clears the enabled set in place and makes the disabled set a new set of every vendor from
     * the repository, so each vendor ends up disabled.
     */
    fun disableAllVendors() {
        userChoicesInfoProvider.enabledVendors.clear()
        userChoicesInfoProvider.disabledVendors = getAllVendors().toMutableSet()
    }

    fun getPurposeName(purpose: InternalPurpose): String {
        return purpose.name
    }

    /**
     * Both sets are replaced by new ones, so every purpose in legIntPurposes ends up disabled and
     * none enabled.
     */
    fun disableAllLegIntPurposes() {
        userChoicesInfoProvider.enabledLegitimatePurposes = mutableSetOf()
        userChoicesInfoProvider.disabledLegitimatePurposes = legIntPurposes.toMutableSet()
    }

    /**
     * Returns the partner-count label with its accessibility text. The result is null outside TCF
     * 2.2 or when no vendor relies on consent for the purpose. For example, 4 vendors give the
     * plural count text with {nb} set to 4.
     */
    fun getPartnersLinkForConsent(purpose: InternalPurpose): Pair<String, AccessibilityInfo>? {
        if (inIab) {
            val vendorsLabel = getPartnersCountText(vendorRepository.getVendorsConsentList(purpose).size)
            if (vendorsLabel != null) {
                return vendorsLabel to AccessibilityInfo(
                    vendorsLabel,
                    languagesHelper.getTextForKey(
                        "view_partners_for_purpose_consent",
                        macros = mapOf("{targetName}" to getPurposeName(purpose))
                    )
                )
            }
        }
        return null
    }

    /**
     * Same flow as getPartnersLinkForConsent, but counts the vendors from getVendorsLegIntList and
     * uses the legitimate-interest accessibility text.
     */
    fun getPartnersLinkForLi(purpose: InternalPurpose): Pair<String, AccessibilityInfo>? {
        if (inIab) {
            val vendorsLabel = getPartnersCountText(vendorRepository.getVendorsLegIntList(purpose).size)
            if (vendorsLabel != null) {
                return vendorsLabel to AccessibilityInfo(
                    vendorsLabel,
                    languagesHelper.getTextForKey(
                        "view_partners_for_purpose_li",
                        macros = mapOf("{targetName}" to getPurposeName(purpose))
                    )
                )
            }
        }
        return null
    }

    /**
     * The bulk action is hidden when customization is off, when all resolved children are
     * essential, or when fewer than two children resolve to purposes.
     */
    fun shouldHideBulkAction(category: PurposeCategory): Boolean {
        val purposes = category.children.mapNotNull { getPurposeForCategory(it) }
        return !shouldShowSelectAll(purposes)
    }

    /**
     * Checks only the enabled legitimate-interest set, so a purpose in neither set is reported as
     * not enabled.
     */
    fun isLegIntEnabled(purpose: InternalPurpose?): Boolean {
        return userChoicesInfoProvider.enabledLegitimatePurposes.isPurposeInArray(purpose)
    }

    /**
     * Compares counts, not membership. With 5 purposes in allPurposes, 3 enabled and 2 disabled
     * give 5 and pass, provided the legitimate-interest counts also sum to legIntPurposes.size.
     * Any purpose left without a choice makes a sum come up short and gives false.
     */
    fun areAllChoicesSet(): Boolean {
        return getEnabledPurposes().size + getDisabledPurposes().size == allPurposes.size &&
                getEnabledLegIntPurposes().size + getDisabledLegIntPurposes().size == legIntPurposes.size
    }

    fun getAcceptDataProcessingLabel(): String {
        return languagesHelper.getTextForKey("accept_data_processing")
    }

    fun getConsentManagementLabel(): String {
        return languagesHelper.getTextForKey("consent_management")
    }

    /**
     * Mirror of enableAllLegIntVendors: clears the enabled set in place and makes the disabled set
     * a new copy of legIntVendors.
     */
    private fun disableAllLegIntVendors() {
        userChoicesInfoProvider.enabledLegitimateVendors.clear()
        userChoicesInfoProvider.disabledLegitimateVendors = legIntVendors.toMutableSet()
    }

    fun setScrolledToEnd(scrolledToEnd: Boolean) {
        isScrolledToEnd = scrolledToEnd
    }

    /**
     * All three conditions must hold. A list of two purposes with at least one non-essential shows
     * select-all when customization is enabled, while a single purpose never does.
     */
    fun shouldShowSelectAll(purposes: List<InternalPurpose>): Boolean {
        return configurationRepository.isCustomizationEnabled() &&
                hasNonEssential(purposes) &&
                purposes.size > 1
    }

    /**
     * The optional all-purposes bulk item comes first, followed by the items from getPurposeItems;
     * accessibilityAnnounceState reaches only the bulk item.
     */
    fun getPurposeListItems(accessibilityAnnounceState: Boolean): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val purposeItems = getPurposeItems()
        if (shouldShowBulkAction(purposeItems)) {
            items.add(buildAllPurposesBulkItem(accessibilityAnnounceState))
        }
        items.addAll(purposeItems)
        return items.toList()
    }

    /**
     * Builds the list in a fixed order: header, optional all-purposes bulk item (which never
     * announces its state), purpose and category items, the additional data processing block when
     * the repository has any, the SDK storage disclosure when configured, and the vendor footer
     * last.
     */
    fun getPreferencesListItems(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items.add(buildHeaderItem())
        val purposeItems = getPurposeItems()
        if (shouldShowBulkAction(purposeItems)) {
            items.add(buildAllPurposesBulkItem(false))
        }
        items.addAll(purposeItems)
        if (hasAdditionalDataProcessing()) {
            val title = getAdditionalDataProcessingTitle()
            val knowMoreLabel = getKnowMoreLabel()
            val dataProcessingItems = getDataProcessingOrdered().map { buildDataProcessingItem(it) }
            items.add(PurposeDisplayAdditionalDataProcessing(title, knowMoreLabel, dataProcessingItems))
        }
        if (isSdkStorageDisclosureShown()) {
            items.add(
                PurposeSdkStorageDisclosure(
                    languagesHelper.getTextForKey("sdk_storage_disclosure_title"),
                    languagesHelper.getTextForKey("sdk_storage_disclosure_accessibility")
                )
            )
        }
        items.add(PurposeDisplayFooterVendor(getManagePartnersLabel()))
        return items
    }

    /**
     * Collects the distinct toggle states of the category's non-essential child purposes. Exactly
     * one distinct state is returned as it is, while none or a mix gives UNKNOWN. For example,
     * ENABLED and ENABLED give ENABLED; ENABLED and DISABLED give UNKNOWN; a category of only
     * essential purposes gives UNKNOWN.
     */
    fun getCategoryState(category: PurposeCategory): DidomiToggle.State {
        val states = category.children
            .mapNotNull { getPurposeForCategory(it) }
            .filter { !it.isEssential }
            .map { getPurposeToggleState(it) }
            .distinct()
        if (states.size == 1) {
            return states.first()
        }
        return DidomiToggle.State.UNKNOWN
    }

    /**
     * The purposes are read fresh from vendorRepository rather than from the allPurposes snapshot.
     * Only those kept by consentRepository.filterPurposes are marked disabled.
     */
    fun disableFilteredPurposes() {
        userChoicesInfoProvider.enabledPurposes = mutableSetOf()
        val purposes = vendorRepository.getAllPurposes()
        userChoicesInfoProvider.disabledPurposes = consentRepository.filterPurposes(purposes).toMutableSet()
    }

    /**
     * Both sets are replaced by new ones, so every legitimate-interest purpose is enabled and none
     * disabled.
     */
    fun enableAllLegIntPurposes() {
        userChoicesInfoProvider.enabledLegitimatePurposes = legIntPurposes.toMutableSet()
        userChoicesInfoProvider.disabledLegitimatePurposes = mutableSetOf()
    }

    /**
     * Enables the consent and legitimate-interest sides where each is available, then tracks the
     * event. It does not report a UI change; setPurposeChoice does that afterwards.
     */
    fun agreePurpose(purpose: InternalPurpose) {
        enablePurpose(purpose)
        trackEvent(PreferencesClickPurposeAgreeEvent(purpose.id))
    }

    /**
     * Only sets the selection. The toggle LiveData are refreshed separately by
     * updateSelectedPurposeStates.
     */
    fun setSelectedPurpose(item: InternalPurpose) {
        selectedPurpose.value = item
    }

    /**
     * A legitimate-interest choice exists only for purposes whose legitimate interest is not
     * essential.
     */
    fun isLegIntChoiceAvailable(purpose: InternalPurpose): Boolean {
        return purpose.isLegitimateInterestNotEssential
    }

    /**
     * Counts list items, not purposes. A list holding one category item hides the bulk item even
     * if that category groups many purposes.
     */
    private fun shouldShowBulkAction(purposes: List<PurposeListItem>): Boolean {
        return configurationRepository.isCustomizationEnabled() &&
                hasNonEssentialPurposes &&
                purposes.size > 1
    }

    /**
     * Only an explicit entry in the disabled set gives DISABLED. Otherwise the result is ENABLED
     * and never UNKNOWN, which matches resetPurpose turning legitimate interest back on.
     */
    private fun getPurposeLegIntState(purpose: InternalPurpose): DidomiToggle.State {
        if (userChoicesInfoProvider.disabledLegitimatePurposes.isPurposeInArray(purpose)) {
            return DidomiToggle.State.DISABLED
        }
        return DidomiToggle.State.ENABLED
    }

    /**
     * Guards enableLegIntPurpose and disableLegIntPurpose, so purposes outside legIntPurposes are
     * never added to either legitimate-interest set.
     */
    private fun isRequiredLegIntPurpose(purpose: InternalPurpose): Boolean {
        return legIntPurposes.contains(purpose)
    }

    /**
     * The bulk item, carrying getCategoryState, comes first when select-all applies to the
     * distinct resolved children; then one item follows per resolvable child. Children that are
     * not Purpose-type or whose id is unknown are dropped.
     */
    fun getCategoryListItems(category: PurposeCategory, accessibilityAnnounceState: Boolean): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val purposes = category.children.mapNotNull { getPurposeForCategory(it) }
        if (shouldShowSelectAll(purposes.distinct())) {
            items.add(buildBulkItem(getCategoryState(category), accessibilityAnnounceState))
        }
        val purposeItems = category.children
            .mapNotNull { getPurposeForCategory(it) }
            .mapNotNull { buildPurposeItem(it) }
        items.addAll(purposeItems.distinct())
        return items.toList()
    }

    /**
     * Two-step check. If neither available side is missing from its enabled set, the result is
     * ENABLED. Otherwise, if any available side is also missing from its disabled set, the result
     * is UNKNOWN; if not, it is DISABLED. Trace with consent only: enabled gives ENABLED, disabled
     * gives DISABLED, neither gives UNKNOWN. With consent enabled and legitimate interest
     * disabled, both steps match and the result is UNKNOWN. A purpose with no available side is
     * ENABLED.
     */
    fun getPurposeToggleState(purpose: InternalPurpose): DidomiToggle.State {
        val state = DidomiToggle.State.UNKNOWN
        if (!userChoicesInfoProvider.enabledPurposes.isPurposeInArray(purpose) &&
            isConsentChoiceAvailable(purpose) ||
            !userChoicesInfoProvider.enabledLegitimatePurposes.isPurposeInArray(purpose) &&
            isLegIntChoiceAvailable(purpose)
        ) {
            if (!userChoicesInfoProvider.disabledPurposes.isPurposeInArray(purpose) &&
                isConsentChoiceAvailable(purpose) ||
                !userChoicesInfoProvider.disabledLegitimatePurposes.isPurposeInArray(purpose) &&
                isLegIntChoiceAvailable(purpose)
            ) {
                return state
            }
            return DidomiToggle.State.DISABLED
        }
        return DidomiToggle.State.ENABLED
    }

    /**
     * Disables the consent and legitimate-interest sides where available, then tracks the disagree
     * event.
     */
    fun disagreePurpose(purpose: InternalPurpose) {
        disablePurpose(purpose)
        trackEvent(PreferencesClickPurposeDisagreeEvent(purpose.id))
    }

    /**
     * Linear search that returns the first match, or null for an unknown id.
     */
    fun findPurposeById(id: String): InternalPurpose? {
        return internalPurposesList.firstOrNull { it.id == id }
    }

    /**
     * Children that are not purposes or have unknown ids are dropped. A category whose children
     * all fail to resolve therefore yields an empty set and is filtered out of visibleCategories.
     */
    fun getCategoryPurposeIds(category: PurposeCategory): Set<String> {
        return category.children
            .mapNotNull { getPurposeForCategory(it)?.id }
            .toSet()
    }

    /**
     * A null category gives null, which the mapNotNull callers drop. The stable id is the hash of
     * the category id. For an essential category, the content description appends the essential
     * label after the name, separated by a comma.
     */
    private fun buildCategoryItem(category: PurposeCategory?): PurposeListItem? {
        if (category != null) {
            val name = getCategoryName(category)
            val essentialLabel = getEssentialLabel()
            val essential = isCategoryEssential(category)
            val stableId = category.id.hashCode().toLong()
            val type = ListItem.ItemType.Category
            val id = category.id
            val iconId = if (hasCategoryIcons) contextHelper.getDrawableResourceId(category.icon) else -1
            val state = getCategoryState(category)
            val contentDescription = if (essential) {
                String.format("%s, %s", name, essentialLabel)
            } else {
                name
            }
            val knowMoreLabel = getKnowMoreLabel()
            val thisPurposeTexts = getThisPurposeActionLabels()
            val stateLabels = getStateLabels()
            return PurposeListItem(
                stableId,
                type,
                id,
                iconId,
                name,
                essentialLabel,
                essential,
                false,
                contentDescription,
                knowMoreLabel,
                state,
                thisPurposeTexts,
                stateLabels,
                false
            )
        }
        return null
    }

    /**
     * Consent goes back to no choice, while legitimate interest is switched back on rather than
     * cleared.
     */
    private fun resetPurpose(purpose: InternalPurpose) {
        if (isConsentChoiceAvailable(purpose)) {
            userChoicesInfoProvider.resetPurpose(purpose)
        }
        if (isLegIntChoiceAvailable(purpose)) {
            enableLegIntPurpose(purpose)
        }
    }

    /**
     * Filters fresh copies of both snapshots and compares their sizes with the enabled set sizes.
     * It checks counts only, so it does not look at which purposes are in the sets.
     */
    fun areAllPurposesEnabled(): Boolean {
        val filteredPurposes = consentRepository.filterPurposes(HashSet(allPurposes))
        val filteredLegIntPurposes = consentRepository.filterPurposes(HashSet(legIntPurposes))
        return filteredPurposes.size == userChoicesInfoProvider.enabledPurposes.size &&
                filteredLegIntPurposes.size == userChoicesInfoProvider.enabledLegitimatePurposes.size
    }

    /**
     * The header comes first, with an empty title when no purpose categories are configured.
     * Unlike getCategoryListItems, the select-all check here runs on the children without removing
     * duplicates.
     */
    fun getCategoryScreenItems(category: PurposeCategory): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val purposes = category.children.mapNotNull { getPurposeForCategory(it) }
        if (isCategoryTitleHidden) {
            items.add(PurposeCategoryHeader("", getCategoryDescription(category)))
        } else {
            items.add(PurposeCategoryHeader(getCategoryName(category), getCategoryDescription(category)))
        }
        if (shouldShowSelectAll(purposes)) {
            items.add(buildBulkItem(getCategoryState(category), false))
        }
        val purposeItems = category.children
            .mapNotNull { getPurposeForCategory(it) }
            .mapNotNull { buildPurposeItem(it) }
        items.addAll(purposeItems.distinct())
        return items
    }

    fun isConsentChoiceAvailable(purpose: InternalPurpose): Boolean {
        return purpose.isConsentNotEssential
    }

    fun isLegIntOnly(purpose: InternalPurpose): Boolean {
        return purpose.isLegitimateInterestOnly()
    }

    /**
     * Category-type entries always give null, whatever their purposeId holds.
     */
    fun getPurposeForCategory(purposeCategory: PurposeCategory): InternalPurpose? {
        if (purposeCategory.getPurposeType() == PurposeCategory.Type.Purpose) {
            return findPurposeById(purposeCategory.purposeId)
        }
        return null
    }

    /**
     * Example with entries Purpose(p1) and Category(c1 holding p2), and purposes p1, p2 and p3.
     * Here visiblePurposes is [p1, p3], and preparePurposes linked p1 to its Purpose entry. The
     * first loop yields the p1 item and the c1 item. The second loop then adds only unlinked
     * purposes, so p3 is added and p1 is not repeated.
     */
    fun getPurposeItems(): List<PurposeListItem> {
        val items = mutableListOf<PurposeListItem>()
        val categoryItems = visibleCategories.mapNotNull { category ->
            if (category.getPurposeType() != PurposeCategory.Type.Category) {
                buildPurposeItem(visiblePurposes.firstOrNull { category.purposeId == it.id })
            } else {
                buildCategoryItem(category)
            }
        }
        items.addAll(categoryItems)
        val purposeItems = visiblePurposes
            .filter { it.category == null }
            .mapNotNull { buildPurposeItem(it) }
        items.addAll(purposeItems)
        return items
    }

    /**
     * Publishes the legitimate-interest state first, then the consent state, both read from the
     * current choice sets.
     */
    fun updateSelectedPurposeStates(selectedPurpose: InternalPurpose) {
        legIntStateLiveData.value = getPurposeLegIntState(selectedPurpose)
        purposeStateLiveData.value = getPurposeConsentState(selectedPurpose)
    }

    /**
     * Publishes the value only and leaves the choice sets unchanged.
     */
    fun setSelectedPurposeState(value: DidomiToggle.State) {
        purposeStateLiveData.value = value
    }

    /**
     * Changes only the consent side through applyPurposeStatus and leaves legitimate interest
     * untouched, unlike setPurposeChoice. UNKNOWN resets the choice without an event. Afterwards
     * it publishes the state and reports the UI change.
     */
    fun setPurposeState(purpose: InternalPurpose, state: DidomiToggle.State) {
        applyPurposeStatus(purpose, state)
        when (state) {
            DidomiToggle.State.DISABLED -> trackEvent(PreferencesClickPurposeDisagreeEvent(purpose.id))
            DidomiToggle.State.ENABLED -> trackEvent(PreferencesClickPurposeAgreeEvent(purpose.id))
            else -> {}
        }
        purposeStateLiveData.value = state
        notifyConsentChanged()
    }

    fun updateSelectedCategoryState(selectedCategory: PurposeCategory) {
        categoryStateLiveData.value = getCategoryState(selectedCategory)
    }

    // A category is essential when it has children and none of them is a non-essential purpose
    fun isCategoryEssential(purposeCategory: PurposeCategory): Boolean {
        val children = purposeCategory.children
        if (children.isEmpty()) {
            return false
        }
        // Children that do not resolve are ignored, so a category holding only non-purpose entries
        // counts as essential; only an empty children list gives false.
        val hasNonEssentialPurpose = children.any { child ->
            val purpose = getPurposeForCategory(child)
            purpose != null && !purpose.isEssential
        }
        return !hasNonEssentialPurpose
    }

    fun setSelectedCategory(item: PurposeCategory) {
        selectedCategory.value = item
    }

    /**
     * Clears the disabled set in place and makes the enabled set a new set of every vendor.
     */
    fun enableAllVendors() {
        userChoicesInfoProvider.disabledVendors.clear()
        userChoicesInfoProvider.enabledVendors = getAllVendors().toMutableSet()
    }

    /**
     * Only purposes kept by consentRepository.filterPurposes become enabled, and the disabled set
     * is emptied.
     */
    fun enableFilteredPurposes() {
        userChoicesInfoProvider.enabledPurposes =
            consentRepository.filterPurposes(vendorRepository.getAllPurposes()).toMutableSet()
        userChoicesInfoProvider.disabledPurposes = mutableSetOf()
    }

    /**
     * Unfiltered, unlike enableFilteredPurposes; agree-to-all uses this path through enableAll.
     */
    fun enableAllPurposes() {
        userChoicesInfoProvider.enabledPurposes = vendorRepository.getAllPurposes().toMutableSet()
        userChoicesInfoProvider.disabledPurposes = mutableSetOf()
    }

    /**
     * Each side changes only where its choice is available, and legitimate interest is further
     * limited to legIntPurposes by disableLegIntPurpose.
     */
    private fun disablePurpose(purpose: InternalPurpose) {
        if (isConsentChoiceAvailable(purpose)) {
            userChoicesInfoProvider.disablePurpose(purpose)
        }
        if (isLegIntChoiceAvailable(purpose)) {
            disableLegIntPurpose(purpose)
        }
    }

    /**
     * Once true, the flag stays true. A resource id of 0 means no drawable was found, as in
     * Android's resource lookup.
     */
    private fun setCategoryIconsFlag(category: PurposeCategory) {
        if (hasCategoryIcons) {
            return
        }
        hasCategoryIcons = contextHelper.getDrawableResourceId(category.icon) != 0
    }

    /**
     * Unfiltered: every repository purpose becomes disabled, which disagree-to-all relies on.
     */
    fun disableAllPurposes() {
        userChoicesInfoProvider.enabledPurposes = mutableSetOf()
        userChoicesInfoProvider.disabledPurposes = vendorRepository.getAllPurposes().toMutableSet()
    }

    /**
     * The disabled set is checked first, so a purpose present in both sets reads DISABLED. Absence
     * from both gives UNKNOWN.
     */
    private fun getPurposeConsentState(purpose: InternalPurpose): DidomiToggle.State {
        if (userChoicesInfoProvider.disabledPurposes.isPurposeInArray(purpose)) {
            return DidomiToggle.State.DISABLED
        }
        if (userChoicesInfoProvider.enabledPurposes.isPurposeInArray(purpose)) {
            return DidomiToggle.State.ENABLED
        }
        return DidomiToggle.State.UNKNOWN
    }

    fun getCategoryName(category: PurposeCategory): String {
        return languagesHelper.getCustomTranslation(category.name)
    }

    /**
     * Applies both sides through agree, disagree or reset, then always reports the UI change. The
     * reset path tracks no event.
     */
    fun setPurposeChoice(purpose: InternalPurpose, state: DidomiToggle.State) {
        when (state) {
            DidomiToggle.State.DISABLED -> disagreePurpose(purpose)
            DidomiToggle.State.UNKNOWN -> resetPurpose(purpose)
            DidomiToggle.State.ENABLED -> agreePurpose(purpose)
        }
        notifyConsentChanged()
    }

    /**
     * On Android 11 (API 30) and above the label is set as accessibilityLabel and the announce
     * label is null; below that, the two are swapped.
     */
    private fun buildBulkItem(state: DidomiToggle.State, accessibilityAnnounceState: Boolean): PurposeDisplayBulkAction {
        val label = getBulkActionLabel()
        val isAndroid11OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        return PurposeDisplayBulkAction(
            label = label,
            accessibilityLabel = if (isAndroid11OrAbove) label else null,
            state = state,
            accessibilityStateActionDescription = getAllDataProcessingActionLabels(),
            accessibilityStateDescription = getStateLabels(),
            accessibilityAnnounceState = accessibilityAnnounceState,
            accessibilityAnnounceStateLabel = if (isAndroid11OrAbove) null else label
        )
    }

    fun getCategoryDescription(category: PurposeCategory): String {
        return languagesHelper.getCustomTranslation(category.description)
    }

    /**
     * A legitimate-interest change is tracked with the same purpose agree and disagree events as
     * consent. UNKNOWN changes nothing and tracks nothing.
     */
    private fun applyLegIntChoice(purpose: InternalPurpose, legIntState: DidomiToggle.State) {
        when (legIntState) {
            DidomiToggle.State.DISABLED -> {
                disableLegIntPurpose(purpose)
                trackEvent(PreferencesClickPurposeDisagreeEvent(purpose.id))
            }
            DidomiToggle.State.ENABLED -> {
                enableLegIntPurpose(purpose)
                trackEvent(PreferencesClickPurposeAgreeEvent(purpose.id))
            }
            else -> {}
        }
    }

    /**
     * The privacy policy text gets an underline span over its whole length, and both it and its
     * accessibility label are null whenever the link is not shown.
     */
    private fun buildHeaderItem(): PurposeDisplayHeader {
        val message = getPreferencesMessage()
        val privacyPolicyUrl = configurationRepository.appConfig.app.privacyPolicyURL
        // The privacy policy link is only added when the message does not already contain it
        val showPrivacyPolicyLink = privacyPolicyUrl.length > 0 &&
                !getPreferencesMessage().contains(privacyPolicyUrl)
        val privacyPolicyText = if (showPrivacyPolicyLink) {
            val text = SpannableString(languagesHelper.getTextForKey("our_privacy_policy") + "[\u00a7]")
            text.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text
        } else {
            null
        }
        val privacyPolicyAccessibility = if (showPrivacyPolicyLink) {
            languagesHelper.getTextForKey("link_privacy_policy")
        } else {
            null
        }
        return PurposeDisplayHeader(
            message.toSpanned(),
            privacyPolicyText,
            privacyPolicyAccessibility,
            privacyPolicyUrl
        )
    }

    /**
     * The icon comes from the purpose's linked category, and only when hasCategoryIcons is set. A
     * purpose without a category passes a null icon to getDrawableResourceId.
     */
    private fun buildPurposeItem(purpose: InternalPurpose?): PurposeListItem? {
        if (purpose != null) {
            val name = getPurposeName(purpose)
            val essentialLabel = getEssentialLabel()
            val stableId = purpose.id.hashCode().toLong()
            val type = ListItem.ItemType.Purpose
            val id = purpose.id
            val iconId = if (hasCategoryIcons) contextHelper.getDrawableResourceId(purpose.category?.icon) else -1
            val essential = purpose.isEssential
            val legIntOnly = purpose.isLegitimateInterestOnly()
            val state = getPurposeToggleState(purpose)
            val contentDescription = if (purpose.isEssential) {
                String.format("%s, %s", name, essentialLabel)
            } else {
                name
            }
            val knowMoreLabel = getKnowMoreLabel()
            val thisPurposeTexts = getThisPurposeActionLabels()
            val stateLabels = getStateLabels()
            return PurposeListItem(
                stableId,
                type,
                id,
                iconId,
                name,
                essentialLabel,
                essential,
                legIntOnly,
                contentDescription,
                knowMoreLabel,
                state,
                thisPurposeTexts,
                stateLabels,
                false
            )
        }
        return null
    }

    /**
     * The trimmed name is underlined over its full length and paired with its source
     * DataProcessing for click handling.
     */
    private fun buildDataProcessingItem(dataProcessing: DataProcessing): PurposeDisplayAdditionalDataProcessing.DataProcessingItem {
        val spannableString = SpannableString(dataProcessing.name.trim().toString())
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return PurposeDisplayAdditionalDataProcessing.DataProcessingItem(spannableString, dataProcessing)
    }

    /**
     * Consent is enabled only where it is available; legitimate interest is enabled only where
     * available and listed in legIntPurposes.
     */
    private fun enablePurpose(purpose: InternalPurpose) {
        if (isConsentChoiceAvailable(purpose)) {
            userChoicesInfoProvider.enablePurpose(purpose)
        }
        if (isLegIntChoiceAvailable(purpose)) {
            enableLegIntPurpose(purpose)
        }
    }

    /**
     * The state comes from getAllPurposesState, and the same Android 11 split as buildBulkItem
     * decides which accessibility label is set.
     */
    private fun buildAllPurposesBulkItem(accessibilityAnnounceState: Boolean): PurposeDisplayBulkAction {
        val label = getBulkActionLabel()
        val isAndroid11OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        // Arguments are positional, so their order must follow the PurposeDisplayBulkAction constructor.
        return PurposeDisplayBulkAction(
            label,
            if (isAndroid11OrAbove) label else null,
            configurationRepository.appConfig.preferences.useYouAllowLabel,
            getAllPurposesState(),
            getAllDataProcessingActionLabels(),
            getStateLabels(),
            accessibilityAnnounceState,
            if (isAndroid11OrAbove) null else label
        )
    }

    /**
     * DISABLED and ENABLED use the filtered purpose sets. UNKNOWN empties both consent sets but
     * still enables all legitimate-interest purposes.
     */
    private fun applyPurposeBulkStatus(state: DidomiToggle.State) {
        when (state) {
            DidomiToggle.State.DISABLED -> {
                disableFilteredPurposes()
                disableAllLegIntPurposes()
            }
            DidomiToggle.State.UNKNOWN -> {
                clearPurposeChoices()
                enableAllLegIntPurposes()
            }
            DidomiToggle.State.ENABLED -> {
                enableFilteredPurposes()
                enableAllLegIntPurposes()
            }
        }
    }

    /**
     * A purpose outside legIntPurposes is silently ignored.
     */
    fun enableLegIntPurpose(purpose: InternalPurpose) {
        if (isRequiredLegIntPurpose(purpose)) {
            userChoicesInfoProvider.enableLegitimatePurpose(purpose)
        }
    }

    /**
     * Every user-facing event in this class goes through this method.
     */
    fun trackEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }

    /**
     * Searches only the top-level entries, not the children inside categories.
     */
    fun findCategoryById(id: String): PurposeCategory? {
        return purposeCategories.firstOrNull { it.id == id }
    }

    /**
     * && binds tighter than ||, so alwaysShowVendorsButton shows the button on any screen, while
     * vendorsLinkEnabled shows it only on the main screen.
     */
    fun shouldShowVendorsButton(isMainScreen: Boolean): Boolean {
        val configuration = configurationRepository.appConfig
        return configuration.app.alwaysShowVendorsButton ||
                isMainScreen && configuration.preferences.vendorsLinkEnabled
    }

    /**
     * Zero or negative counts give null. A count of 1 uses the singular key; for example, 3 uses
     * the plural key with {nb} replaced by "3".
     */
    fun getPartnersCountText(count: Int): String? {
        if (count <= 0) {
            return null
        }
        val macros = mapOf("{nb}" to count.toString())
        val key = if (count == 1) "single_partner_count" else "simple_partners_count"
        return languagesHelper.getTextForKey(key, macros = macros)
    }

    fun setLegIntSelectedState(selectedPurposeLegIntState: DidomiToggle.State?) {
        legIntStateLiveData.value = selectedPurposeLegIntState
    }

    /**
     * Applies and tracks the legitimate-interest change, publishes the new state, then reports the
     * UI change.
     */
    fun setPurposeLegIntState(purpose: InternalPurpose, state: DidomiToggle.State) {
        applyLegIntChoice(purpose, state)
        setLegIntSelectedState(state)
        notifyConsentChanged()
    }

    // True when every purpose of the category is essential, optional or has a choice
    fun isCategoryChoiceMade(category: PurposeCategory?): Boolean {
        if (category != null) {
            val purposeIds = getCategoryPurposeIds(category)
            // A purpose counts unless it is non-essential, listed in allPurposes and missing from
            // both choice sets. For example, p1 enabled and p2 essential without a choice count 2
            // of 2, giving true; adding an undecided non-essential p3 makes it 2 of 3 and false. A
            // null category gives false, and a category with no resolvable purposes gives true,
            // since 0 equals 0.
            val count = purposeIds.count { purposeId ->
                val purpose = findPurposeById(purposeId)
                purpose != null && !(
                        !getEnabledPurposes().isPurposeInArray(purpose) &&
                                !getDisabledPurposes().isPurposeInArray(purpose) &&
                                !purpose.isEssential &&
                                allPurposes.isPurposeInArray(purpose)
                        )
            }
            if (count == purposeIds.size) {
                return true
            }
        }
        return false
    }

    /**
     * A purpose outside legIntPurposes is silently ignored.
     */
    fun disableLegIntPurpose(purpose: InternalPurpose) {
        if (isRequiredLegIntPurpose(purpose)) {
            userChoicesInfoProvider.disableLegitimatePurpose(purpose)
        }
    }

    /**
     * Same size-only comparison as areAllPurposesEnabled, made against the disabled sets.
     */
    private fun areAllPurposesDisabled(): Boolean {
        val filteredPurposes = consentRepository.filterPurposes(HashSet(allPurposes))
        val filteredLegIntPurposes = consentRepository.filterPurposes(HashSet(legIntPurposes))
        return filteredPurposes.size == userChoicesInfoProvider.disabledPurposes.size &&
                filteredLegIntPurposes.size == userChoicesInfoProvider.disabledLegitimatePurposes.size
    }

    // A vendor is enabled as soon as one of its purposes or special features is enabled
    fun shouldEnableVendor(vendor: InternalVendor): Boolean {
        // Checks the vendor's consent purposes, then its legitimate-interest purposes, then its
        // special features looked up by id, and returns at the first match. Special features the
        // repository does not know are skipped.
        if (vendor.purposeIds.any { userChoicesInfoProvider.isPurposeEnabledOrLegInt(it) }) {
            return true
        }
        if (vendor.legIntPurposeIds.any { userChoicesInfoProvider.isPurposeEnabledOrLegInt(it) }) {
            return true
        }
        return vendor.specialFeatureIds.any { specialFeatureId ->
            val purpose = vendorRepository.getSpecialFeatureById(specialFeatureId)
            purpose != null && userChoicesInfoProvider.isPurposeEnabledOrLegInt(purpose.id)
        }
    }

    /**
     * Essential purposes are excluded before anything changes. The agree or disagree event is
     * tracked before the purposes change; a reset tracks no event. The category-changed UI action
     * is reported for every state.
     */
    fun applyCategoryState(category: PurposeCategory, state: DidomiToggle.State) {
        val purposes = category.children
            .mapNotNull { getPurposeForCategory(it) }
            .filter { !it.isEssential }
        when (state) {
            DidomiToggle.State.DISABLED -> {
                trackEvent(PreferencesClickCategoryDisagreeEvent(category.id))
                purposes.forEach { disablePurpose(it) }
            }
            DidomiToggle.State.ENABLED -> {
                trackEvent(PreferencesClickCategoryAgreeEvent(category.id))
                purposes.forEach { enablePurpose(it) }
            }
            else -> {
                purposes.forEach { resetPurpose(it) }
            }
        }
        apiEventsRepository.trackUiActionPurposeCategoryChanged()
    }

    /**
     * The when has no else branch, which works only because it covers all three states; a new
     * state would have to be handled here.
     */
    private fun applyPurposeStatus(purpose: InternalPurpose, consentStatus: DidomiToggle.State) = when (consentStatus) {
        DidomiToggle.State.DISABLED -> userChoicesInfoProvider.disablePurpose(purpose)
        DidomiToggle.State.UNKNOWN -> userChoicesInfoProvider.resetPurpose(purpose)
        DidomiToggle.State.ENABLED -> userChoicesInfoProvider.enablePurpose(purpose)
    }

    /**
     * The event is tracked before the choices change. Unlike the single-purpose setters, this
     * method does not call notifyConsentChanged.
     */
    fun setAllPurposesState(state: DidomiToggle.State) {
        when (state) {
            DidomiToggle.State.DISABLED -> trackEvent(PreferencesClickDisagreeToAllPurposesEvent())
            DidomiToggle.State.UNKNOWN -> trackEvent(PreferencesClickResetAllPurposesEvent())
            DidomiToggle.State.ENABLED -> trackEvent(PreferencesClickAgreeToAllPurposesEvent())
        }
        applyPurposeBulkStatus(state)
    }

    /**
     * A purpose with a blank id is never linked. On a match, this sets the purpose's category
     * field and may turn on hasCategoryIcons.
     */
    private fun linkPurposeToCategory(purpose: InternalPurpose, category: PurposeCategory) {
        if (!purpose.id.isBlank() && purpose.id == category.purposeId) {
            purpose.category = category
            setCategoryIconsFlag(category)
        }
    }

    /**
     * An empty list gives false.
     */
    private fun hasNonEssential(purposes: List<InternalPurpose>): Boolean {
        return purposes.any { !it.isEssential }
    }

    private fun getBulkActionLabel(): String {
        // The same flag that selects this text is also passed into the all-purposes bulk item.
        val key = if (configurationRepository.appConfig.preferences.useYouAllowLabel) "you_allow" else "bulk_action_on_purposes_mobile"
        return languagesHelper.getTextForKey(key)
    }

    /**
     * Both sets become new empty sets, so every purpose is left without a consent choice.
     */
    private fun clearPurposeChoices() {
        userChoicesInfoProvider.enabledPurposes = mutableSetOf()
        userChoicesInfoProvider.disabledPurposes = mutableSetOf()
    }

    private fun getSelectedPurposeMacros(): Map<String, String> {
        val name = selectedPurpose.value?.name
        return mapOf("{targetName}" to (name ?: ""))
    }

    /**
     * Sets vendors first and purposes second. The purposes use the unfiltered sets, unlike
     * enableFilteredPurposes.
     */
    private fun enableAll() {
        enableAllVendors()
        enableAllLegIntVendors()
        enableAllPurposes()
        enableAllLegIntPurposes()
    }

    /**
     * Purposes and vendors are always disabled. Legitimate interest, for both purposes and
     * vendors, is disabled only when denyAppliesToLI is set and is otherwise enabled.
     */
    private fun disableAll() {
        disableAllPurposes()
        disableAllVendors()
        if (configurationRepository.appConfig.preferences.denyAppliesToLI) {
            disableAllLegIntPurposes()
            disableAllLegIntVendors()
            return
        }
        enableAllLegIntPurposes()
        enableAllLegIntVendors()
    }

    /**
     * Same reset, disable, enable order as the other action label lists.
     */
    private fun getAllDataProcessingActionLabels(): List<String> {
        return listOf(
            languagesHelper.getTextForKey("reset_all_data_processing"),
            languagesHelper.getTextForKey("disable_all_data_processing"),
            languagesHelper.getTextForKey("enable_all_data_processing")
        )
    }

    // Indexed by the ordinal of DidomiToggle.State
    private fun getStateLabels(): List<String> {
        return listOf(
            languagesHelper.getTextForKey("disabled"),
            languagesHelper.getTextForKey("enabled"),
            languagesHelper.getTextForKey("unspecified")
        )
    }

    /**
     * The enabled check runs first, so when both filtered sets and both choice sets are empty, the
     * result is ENABLED rather than DISABLED.
     */
    fun getAllPurposesState(): DidomiToggle.State {
        if (areAllPurposesEnabled()) {
            return DidomiToggle.State.ENABLED
        }
        if (areAllPurposesDisabled()) {
            return DidomiToggle.State.DISABLED
        }
        return DidomiToggle.State.UNKNOWN
    }

    fun getBackToPurposesAccessibility(): AccessibilityInfo {
        return AccessibilityInfo(
            languagesHelper.getTextForKey("close"),
            languagesHelper.getTextForKey("go_back_to_purposes_list")
        )
    }

    /**
     * Sorted by name; entries with equal names keep the repository order.
     */
    fun getDataProcessingOrdered(): List<DataProcessing> {
        return vendorRepository.getAllDataProcessing().sortedBy { it.name }
    }

    /**
     * Describes a return to the selected category when one is set, otherwise a return to the
     * purposes list.
     */
    fun getBackFromPurposeAccessibility(): AccessibilityInfo {
        val closeLabel = languagesHelper.getTextForKey("close")
        val category = selectedCategory.value
        val description = category?.let {
            languagesHelper.getTextForKey(
                "go_back_to_category_configuration_view",
                macros = mapOf("{categoryName}" to getCategoryName(it))
            )
        } ?: languagesHelper.getTextForKey("go_back_to_purposes_list")
        return AccessibilityInfo(closeLabel, description)
    }

    fun getPreferencesTitle(): String {
        return languagesHelper.getCustomTranslationWithDefault(configurationRepository.appConfig.preferences.content.title, "preferences_title")
    }

    fun getClosePurposeViewAccessibility(): AccessibilityInfo {
        return AccessibilityInfo(
            languagesHelper.getTextForKey("close"),
            languagesHelper.getTextForKey("close_purpose_view")
        )
    }

    /**
     * Special features get the opt-in title, all other purposes the consent title.
     */
    fun getConsentTitle(): String {
        if (isSelectedPurposeSpecialFeature()) {
            return languagesHelper.getText("opt_in")
        }
        return languagesHelper.getText("consent")
    }

    fun getDisabledLegIntPurposes(): Set<InternalPurpose> = userChoicesInfoProvider.disabledLegitimatePurposes

    fun getDisabledPurposes(): Set<InternalPurpose> = userChoicesInfoProvider.disabledPurposes

    fun getDisabledVendors(): Set<InternalVendor> = userChoicesInfoProvider.disabledVendors

    fun getDisabledLegIntVendors(): Set<InternalVendor> = userChoicesInfoProvider.disabledLegitimateVendors

    fun getRefuseDataProcessingLabel(): String {
        return languagesHelper.getTextForKey("refuse_data_processing")
    }

    fun getManagePartnersLabel(): String {
        return languagesHelper.getTextForKey("manage_our_partners")
    }

    fun getDisagreeToAllLabel(): String {
        return languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.disagreeToAll,
            "disagree_to_all_c0355616"
        )
    }

    /**
     * Sorts a copy of the purposes and, when categories exist, hands it to onCategoriesLoaded
     * before linking. It then resets hasCategoryIcons and links every purpose to each category
     * whose purposeId matches. The call runs during construction, from the visiblePurposes
     * initializer, so an override of onCategoriesLoaded must not rely on a subclass's own
     * properties. With no categories, neither the hook nor the linking runs.
     */
    fun preparePurposes(): List<InternalPurpose> {
        val purposes = internalPurposesList.toMutableList()
        purposes.sortPurposes()
        if (purposeCategories.isNotEmpty()) {
            onCategoriesLoaded(purposes, purposeCategories)
            hasCategoryIcons = false
            for (purpose in purposes) {
                for (category in purposeCategories) {
                    linkPurposeToCategory(purpose, category)
                }
            }
        }
        return purposes
    }

    fun getEnabledLegIntPurposes(): Set<InternalPurpose> = userChoicesInfoProvider.enabledLegitimatePurposes

    fun isSaveButtonEnabled(): Boolean {
        // && binds tighter than ||, so CCPA mode enables the button regardless of the choices or
        // scroll state.
        return areAllChoicesSet() && !isSaveDisabledUntilScroll() || ccpaMode
    }

    fun getEnabledPurposes(): Set<InternalPurpose> = userChoicesInfoProvider.enabledPurposes

    fun hasSelectedPurposeConsentChoice(): Boolean {
        // Also true when the purpose is not in allPurposes, since there is then nothing to choose;
        // false when nothing is selected.
        val purpose = selectedPurpose.value ?: return false
        return getEnabledPurposes().isPurposeInArray(purpose) ||
                getDisabledPurposes().isPurposeInArray(purpose) ||
                !allPurposes.isPurposeInArray(purpose)
    }

    fun getEnabledVendors(): Set<InternalVendor> = userChoicesInfoProvider.enabledVendors

    fun isSelectedPurposeEssential(): Boolean {
        val purpose = selectedPurpose.value
        return purpose != null && purpose.isEssential
    }

    fun getEnabledLegIntVendors(): Set<InternalVendor> = userChoicesInfoProvider.enabledLegitimateVendors

    fun isSelectedPurposeSpecialFeature(): Boolean {
        val purpose = selectedPurpose.value
        return purpose != null && purpose.isSpecialFeature
    }

    open fun getEssentialLabel(): String {
        return languagesHelper.getTextForKey("essential_purpose_label", TextCase.UPPER_CASE)
    }

    fun restoreVendorChoicesFromUserStatus() {
        // A vendor in the global consent enabled list is enabled and skips the disabled check.
        // Vendors in neither list keep their current choice.
        val vendors = userStatusRepository.getUserStatus().vendors
        for (vendor in getAllVendors()) {
            if (vendors.globalConsent.enabled.contains(vendor.id)) {
                userChoicesInfoProvider.enableVendor(vendor)
                continue
            }
            if (vendors.consent.disabled.contains(vendor.id)) {
                userChoicesInfoProvider.disableVendor(vendor)
            }
        }
    }

    fun getSelectedPurposeIllustrations(): List<String> {
        // Each illustration is trimmed; the result is empty when nothing is selected or there are
        // no illustrations.
        val illustrations = selectedPurpose.value?.illustrations?.map { it.trim().toString() }
        return illustrations ?: emptyList()
    }

    fun isChoicesUntouched(): Boolean {
        // Treats legitimate interest as untouched when its enabled set is empty or holds exactly
        // as many purposes as legIntPurposes. For example, with 3 legitimate-interest purposes, 3
        // enabled and no consent choices count as untouched, while 2 enabled do not.
        return getEnabledPurposes().isEmpty() &&
                getDisabledPurposes().isEmpty() &&
                (getEnabledLegIntPurposes().isEmpty() || getEnabledLegIntPurposes().size == legIntPurposes.size) &&
                getDisabledLegIntPurposes().isEmpty()
    }

    open fun getIllustrationExplanation(): String {
        return languagesHelper.getTextForKey("purpose_illustration_explanation")
    }

    fun agreeToAll() {
        // Choices are set and persisted before the event is tracked and both the preferences and
        // the notice are hidden.
        enableAll()
        persistChoices()
        trackEvent(PreferencesClickAgreeToAllEvent())
        navigationManager.hidePreferences()
        navigationManager.hideNotice()
    }

    fun restoreChoicesAndClearSelection() {
        // Restores the snapshot when one exists and then clears the selection and its toggle
        // states.
        purposeToggleState?.restoreTo(userChoicesInfoProvider)
        clearSelectedPurpose()
    }

    fun getLegitimateInterestTitle(): String {
        return languagesHelper.getText("legitimate_interest")
    }

    fun saveChoicesSnapshot() {
        // Records the current choices so that the restore methods can undo later edits.
        purposeToggleState = InitialPurposesHolder.create(userChoicesInfoProvider)
    }

    fun disagreeToAll() {
        // Same order as agreeToAll: set the choices, persist, track, then hide both screens.
        disableAll()
        persistChoices()
        trackEvent(PreferencesClickDisagreeToAllEvent())
        navigationManager.hidePreferences()
        navigationManager.hideNotice()
    }

    fun hidePreferences() {
        navigationManager.hidePreferences()
    }

    fun restoreChoicesForSelectedPurpose() {
        // After restoring, it republishes the purpose's states and only then clears the selection.
        // Setting value notifies active observers at once, so they see the restored states before
        // the nulls.
        purposeToggleState?.restoreTo(userChoicesInfoProvider)
        val purpose = selectedPurpose.value
        if (purpose != null) {
            legIntStateLiveData.value = getPurposeLegIntState(purpose)
            purposeStateLiveData.value = getPurposeConsentState(purpose)
        }
        clearSelectedPurpose()
    }

    fun getSelectedPurposeLegalDescription(): String {
        // A missing legal description becomes an empty string; the text goes through toSpanned and
        // back to a plain String.
        return (selectedPurpose.value?.descriptionLegal ?: "").toSpanned().toString()
    }

    fun saveVendorsChoicesSnapshot() {
        // Writes the same slot as saveChoicesSnapshot, replacing any earlier snapshot.
        purposeToggleState = InitialPurposesHolder.create(userChoicesInfoProvider)
    }

    fun notifyConsentChanged() {
        apiEventsRepository.trackUiActionPurposeChanged()
    }

    fun getPreferencesMessage(): String {
        return languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.text,
            "preferences_message"
        )
    }

    fun onPreferencesShown() {
        // The shown-purposes action is reported only when the vendors link is disabled.
        if (isVendorsLinkEnabled) {
            return
        }
        apiEventsRepository.trackUiActionShownPurposes()
    }

    /**
     * A purpose's detail was opened from the list: the user viewed a purpose.
     */
    fun onPurposeDetailShown() {
        trackEvent(PreferencesClickViewPurposesEvent())
    }

    fun saveChoices() {
        // Vendors without a choice are derived and everything is persisted before the event is
        // tracked and both screens are hidden.
        updateVendorsAndSave()
        trackEvent(PreferencesClickSaveChoicesEvent())
        navigationManager.hidePreferences()
        navigationManager.hideNotice()
    }

    fun goBack() {
        navigationManager.hidePreferences()
    }

    fun clearSelectedPurpose() {
        // The selected category and its state are left as they are.
        selectedPurpose.value = null
        purposeStateLiveData.value = null
        legIntStateLiveData.value = null
    }

    fun getAllVendors(): Set<InternalVendor> {
        return vendorRepository.getAllVendors()
    }

    fun persistChoices() {
        // Passes the current eight choice sets in a fixed order: purposes, legitimate-interest
        // purposes, vendors and legitimate-interest vendors, each as enabled then disabled.
        consentRepository.setUserConsentStatusAndNotify(
            getEnabledPurposes(),
            getDisabledPurposes(),
            getEnabledLegIntPurposes(),
            getDisabledLegIntPurposes(),
            getEnabledVendors(),
            getDisabledVendors(),
            getEnabledLegIntVendors(),
            getDisabledLegIntVendors(),
            null,
            true,
            "click"
        )
    }

    fun hasSelectedPurposeConsentToggle(): Boolean {
        val purpose = selectedPurpose.value
        // The consent toggle is shown only for a selected purpose whose consent is not essential.
        return purpose != null && purpose.isConsentNotEssential
    }

    fun getSaveButtonLabel(): String {
        return languagesHelper.getCustomTranslationWithDefault(saveButtonTexts, saveButtonKey.key)
    }

    fun hasSelectedPurposeLegIntToggle(): Boolean {
        val purpose = selectedPurpose.value
        // Special features never get a legitimate-interest toggle.
        return purpose != null && purpose.isLegitimateInterestNotEssential && !purpose.isSpecialFeature
    }

    fun getDisabledSaveButtonDescription(): String {
        return languagesHelper.getTextForKey("disabled_save_button_description")
    }

    fun getSaveLabel(): String {
        return languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.save,
            "save_11a80ec3"
        )
    }

    fun getSaveVendorsAccessibility(): AccessibilityInfo {
        return AccessibilityInfo(getSaveLabel(), languagesHelper.getTextForKey("save_vendor_and_back_to_purpose"))
    }

    fun canClose(): Boolean {
        // The screen can be closed when the configuration allows closing without consent, or when
        // the consent notice would not be shown.
        return configurationRepository.appConfig.preferences.canCloseWhenConsentIsMissing ||
                !consentRepository.shouldShowConsentNotice()
    }

    fun getSaveDataProcessingAccessibility(): AccessibilityInfo {
        return AccessibilityInfo(getSaveLabel(), languagesHelper.getTextForKey("save_data_processing_choices"))
    }

    fun areButtonsDisabledUntilScroll(): Boolean {
        // Stays true only while the option is on and the view has not reported reaching the end.
        return disableButtonsUntilScroll && !isScrolledToEnd
    }

    fun getScrollIndicatorText(): String {
        return languagesHelper.getTextForKey("disable_buttons_until_scroll_indicator", TextCase.UPPER_CASE)
    }

    fun hasAdditionalDataProcessing(): Boolean {
        return vendorRepository.getAllDataProcessing().isNotEmpty()
    }

    fun hasSelectedPurposeLegalDescription(): Boolean {
        val purpose = selectedPurpose.value
        if (purpose != null) {
            val descriptionLegal = purpose.descriptionLegal
            if (descriptionLegal != null) {
                return !descriptionLegal.isBlank()
            }
        }
        return false
    }

    fun isSdkStorageDisclosureShown(): Boolean {
        return configurationRepository.appConfig.preferences.showSdkStorageDisclosure
    }

    fun shouldShowAdditionalDataProcessing(): Boolean {
        return hasAdditionalDataProcessing()
    }

    fun getConsentToggleAccessibility(): AccessibilityInfo {
        val state = purposeStateLiveData.value
        // A null state is treated as UNKNOWN, and that state's ordinal picks the entries from both
        // the action and the state label lists.
        val ordinal = (state ?: DidomiToggle.State.UNKNOWN).ordinal
        val purposeName = selectedPurpose.value?.name
        return AccessibilityInfo(
            languagesHelper.getTextForKey("consent") + ", " + (purposeName ?: ""),
            getConsentActionLabels()[ordinal],
            getStateLabels()[ordinal]
        )
    }

    fun isSaveDisabledUntilScroll(): Boolean {
        // True only while the scroll lock is active, not every purpose has a choice, and the
        // choices are still untouched. For example, once any consent choice is made,
        // isChoicesUntouched turns false and this lock no longer applies.
        return areButtonsDisabledUntilScroll() && !areAllChoicesSet() && isChoicesUntouched()
    }

    fun restoreUserChoicesFromConsent() {
        // Rebuilds the choice sets from the stored consent token, using the repository to resolve
        // the ids.
        userChoicesInfoProvider.applyConsentToken(consentRepository.getConsentToken(), vendorRepository)
    }

    fun getLegIntToggleAccessibility(): AccessibilityInfo {
        // A null state is treated as ENABLED. The action label is indexed by ENABLED's ordinal
        // when the value is ENABLED and by UNKNOWN's otherwise, while the state label uses the
        // value's own ordinal.
        val value = legIntStateLiveData.value ?: DidomiToggle.State.ENABLED
        val state = if (value == DidomiToggle.State.ENABLED) value else DidomiToggle.State.UNKNOWN
        val purposeName = selectedPurpose.value?.name
        return AccessibilityInfo(
            languagesHelper.getTextForKey("legitimate_interest") + ", " + (purposeName ?: ""),
            getLegIntActionLabels()[state.ordinal],
            getStateLabels()[value.ordinal]
        )
    }

    // Vendors without any choice yet follow the choices made on their purposes
    open fun applyPurposeChoicesToVendors() {
        // Set subtraction keeps only vendors that have neither an enabled nor a disabled choice,
        // so explicit vendor choices are never overwritten. Each remaining vendor is enabled when
        // shouldEnableVendor holds and disabled otherwise.
        val vendors = getAllVendors() - userChoicesInfoProvider.enabledVendors - userChoicesInfoProvider.disabledVendors
        for (vendor in vendors) {
            if (shouldEnableVendor(vendor)) {
                userChoicesInfoProvider.enableVendor(vendor)
                continue
            }
            userChoicesInfoProvider.disableVendor(vendor)
        }
        // Same derivation for legitimate-interest vendors, limited to legIntVendors and using the
        // same shouldEnableVendor test.
        val legIntVendorsToUpdate = legIntVendors -
                userChoicesInfoProvider.enabledLegitimateVendors -
                userChoicesInfoProvider.disabledLegitimateVendors
        for (vendor in legIntVendorsToUpdate) {
            if (shouldEnableVendor(vendor)) {
                userChoicesInfoProvider.enableLegitimateVendor(vendor)
                continue
            }
            userChoicesInfoProvider.disableLegitimateVendor(vendor)
        }
    }

    open fun updateVendorsAndSave() {
        // Vendor choices must be derived before persisting, or vendors without a choice would be
        // saved in neither set.
        applyPurposeChoicesToVendors()
        persistChoices()
    }

    fun getAdditionalDataProcessingTitle(): String {
        return languagesHelper.getTextForKey("list_of_additional_data_processing_on_purposes")
    }

    fun getAgreeToAllLabel(): String {
        return languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.agreeToAll,
            "agree_to_all_5b7ca45d"
        )
    }

    fun hasExistingConsent(): Boolean {
        return consentRepository.hasConsent()
    }
}
