/*
 * Turns the currently selected vendor, held in the base class's selected-vendor holder, into list
 * models for TV screens. These models are the partner list with its optional bulk toggle, the
 * per-vendor detail rows, the per-legal-type data processing sections, bulleted retention texts
 * and QR code bitmaps. Almost every getter reads getSelectedVendor().value afresh and returns
 * empty, null or "" when no vendor is selected. Toggle handlers first write the new state through
 * base-class setters and then call notifyPreferencesChanged. Focus state lives in selectedIndex
 * and scrollPosition, which the list builders set only while those fields are still at or below
 * zero.
 */
package io.didomi.sdk

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.vendors.ctv.model.TVDataProcessingLegalType
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.view.mobile.DidomiToggle.State.DISABLED
import io.didomi.sdk.view.mobile.DidomiToggle.State.ENABLED
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale

/**
 * Passes every dependency to VendorsViewModel except resourcesHelper, which only this class uses
 * to colour retention text.
 */
internal class VendorDetailsViewModel(
    apiEventsRepository: ApiEventsRepository,
    private val configurationRepository: ConfigRepository,
    eventsRepository: EventsRepository,
    private val languagesHelper: TranslationManager,
    themeProvider: ThemeProvider,
    private val userChoicesInfoProvider: ConsentStateManager,
    private val vendorRepository: VendorRepository,
    logoProvider: LogoProvider,
    private val resourcesHelper: LocalizedResources,
    private val coroutineDispatcher: CoroutineDispatcher
) : VendorsViewModel(
    apiEventsRepository,
    configurationRepository,
    eventsRepository,
    languagesHelper,
    themeProvider,
    userChoicesInfoProvider,
    vendorRepository,
    logoProvider,
    coroutineDispatcher
) {
    /**
     * getVendorDetailsItems overwrites this only while it is 0, so once a caller moves it
     * elsewhere, the value survives rebuilding the list.
     */
    var selectedIndex = 0

    /**
     * vendorDetailsRows sets this to the index of the first focusable row only while it is <= 0,
     * and nothing here resets it, so a positive value carries over to the next vendor unless the
     * caller clears it.
     */
    var scrollPosition = 0

    /**
     * Set by selectCategory; while null, selectedCategoryName and selectedCategoryDescription both
     * read as "".
     */
    private var selectedCategory: DataCategory? = null

    /**
     * The configuration is read once, on first access; later changes to tcfVersion are not picked
     * up.
     */
    private val isVersion22 = lazy {
        configurationRepository.appConfig.tcfVersion == "2.2"
    }

    /**
     * Check if TCF version is equal to 2.2 or not
     */
    val isVersion22Supported: Boolean get() = isVersion22.value

    /**
     * Set the new state when details "consent" toggled
     */
    fun onConsentToggled(isChecked: Boolean) {
        // The state is written before notifying, so listeners see the new value.
        setSelectedVendorConsentState(if (isChecked) ENABLED else DISABLED)
        notifyPreferencesChanged()
    }

    fun onLegIntToggled(isChecked: Boolean) {
        setLegIntState(if (isChecked) ENABLED else DISABLED)
        notifyPreferencesChanged()
    }

    /**
     * Uses only the display list in the pair's second slot; null when no vendor is selected or the
     * helper returns null. The other three texts below follow the same pattern with their own
     * helper.
     */
    val consentSpannedText: SpannedString?
        get() = getSelectedVendor().value?.let { vendor ->
            getDataProcessingWithPurposes(vendor)?.second?.let { displayList ->

                buildSpannedText(displayList)
            }
        }

    val legIntSpannedText: SpannedString?
        get() = getSelectedVendor().value?.let { vendor ->
            getLegIntPurposesWithRetention(vendor)?.second?.let { displayList ->

                buildSpannedText(displayList)
            }
        }

    val essentialSpannedText: SpannedString?
        get() = getSelectedVendor().value?.let { vendor ->
            getDataProcessingForVendor(vendor)?.second?.let { displayList ->

                buildSpannedText(displayList)
            }
        }

    val additionalSpannedText: SpannedString?
        get() = getSelectedVendor().value?.let { vendor ->
            getPurposesWithDataRetention(vendor)?.second?.let { displayList ->

                buildSpannedText(displayList)
            }
        }

    /**
     * Applies the state to all vendors first, then reports the bulk change with that same state.
     */
    fun setConsentState(isChecked: Boolean) {
        val newState = if (isChecked) {
            ENABLED
        } else {
            DISABLED
        }
        applyBulkConsent(newState)
        onBulkDataProcessingConsentChanged(newState)
    }

    val purposeLegalDescription: String
        get() = languagesHelper.getTextForKey("purpose_legal_description", TextCase.UPPER_CASE)

    /**
     * Uses the configured custom label when present and falls back to the bulk_action_on_vendors
     * key.
     */
    private val bulkActionTitleText: String
        get() = languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.bulkActionOnVendorsLabel,
            "bulk_action_on_vendors"
        )

    val purposesOnText: String
        get() = languagesHelper.getTextForKey("purposes_on")

    val purposesOffText: String
        get() = languagesHelper.getTextForKey("purposes_off")

    val readMore: String
        get() = languagesHelper.getTextForKey("read_more")

    val bulkActionSectionTitle: String
        get()  = languagesHelper.getTextForKey("bulk_action_section_title", TextCase.UPPER_CASE)

    val viewUserInformation: String
        get() = languagesHelper.getTextForKey("view_user_information")

    val locale: Locale
        get() = languagesHelper.locale

    /**
     * Get section based on [legalType]
     */
    fun getSections(legalType: TVDataProcessingLegalType): List<DataProcessingListItem> {
        // Order is fixed: Header, the title row, the items for legalType, then Footer; toList
        // hands back a read-only copy.
        val sections = mutableListOf<DataProcessingListItem>()

        // Add the header at the beginning
        sections.add(DataProcessingListItem.Header())

        // VendorAdditionalInfoTitle should be added regardless of selectedVendor availability
        val vendorName = getSelectedVendor().value?.name ?: ""
        // This flag is really whether the selected vendor is IAB (see isVendorConsentEnabled), and
        // it is false when none is selected.
        val isConsentEnabled = isVendorConsentEnabled()
        val title = getUpperCaseTitle(legalType)
        sections.add(
            DataProcessingListItem.VendorAdditionalInfoTitle(
                vendorName,
                title,
                isConsentEnabled
            )
        )
        sections.addAll(getItemsForLegalType(legalType))

        // Add Footer at the end
        sections.add(DataProcessingListItem.Footer())

        return sections.toList()
    }

    /**
     * Return the title for the vendor details screen regarding the [legalType]
     */
    fun getUpperCaseTitle(legalType: TVDataProcessingLegalType): String {
        // Uppercasing uses the translation locale, so locale-specific case rules apply to the
        // title.
        val locale = languagesHelper.locale
        return when (legalType) {
            TVDataProcessingLegalType.CONSENT -> {
                dataProcessingConsentTitle.uppercase(locale)
            }

            TVDataProcessingLegalType.ADDITIONAL -> {
                additionalDataProcessingTitle.uppercase(locale)
            }

            TVDataProcessingLegalType.LEGINT -> {
                dataProcessingBasedLegIntTitle.uppercase(locale)
            }

            TVDataProcessingLegalType.REQUIRED -> {
                requiredDataProcessingTitle.uppercase(locale)
            }
        }
    }

    /**
     * Select items based on [legalType]
     */
    fun getItemsForLegalType(legalType: TVDataProcessingLegalType):
            List<DataProcessingListItem.VendorAdditionalInfoDescription> {
        // The when is exhaustive over the enum, so a new legal type will not compile until it is
        // handled here and in getUpperCaseTitle.
        return when (legalType) {
            TVDataProcessingLegalType.CONSENT -> {
                getConsentItems()
            }

            TVDataProcessingLegalType.ADDITIONAL -> {
                getAdditionalDataProcessingItems()
            }

            TVDataProcessingLegalType.LEGINT -> {
                getLegIntItems()
            }

            TVDataProcessingLegalType.REQUIRED -> {
                getRequiredItems()
            }
        }
    }

    /**
     * Despite the name, this returns a QR code of the vendor's privacy policy URL sized size, or
     * null when no vendor is selected or no URL comes back.
     */
    fun getVendorLogo(size: Int): Bitmap? =
        getSelectedVendor().value?.let { getPrivacyPolicyUrl(it) }?.let { url ->
            QrCodeGenerator.generateQrCode(url, size)
        }

    fun getIllustration(size: Int): Bitmap? =
        QrCodeGenerator.generateQrCode(getIabPolicyUrl(), size)

    /**
     * Encodes the legitimate-interest claim text as a QR code; null when no vendor is selected or
     * the text is null.
     */
    fun getVendorIllustration(size: Int): Bitmap? =
        getSelectedVendor().value?.let { getLegIntClaimText(it) }?.let { url ->
            QrCodeGenerator.generateQrCode(url, size)
        }

    private fun internalBuildDataProcessingItems(dataProcessingList: Collection<DataProcessing>): List<DataProcessingListItem.VendorAdditionalInfoDescription> {
        // Sorting uses String natural order, which is case-sensitive, so "Zeta" sorts before
        // "analytics"; each entry keeps its name and legal description.
        return dataProcessingList.sortedBy { it.name }
            .map { dataProcessing ->
                DataProcessingListItem.VendorAdditionalInfoDescription(
                    dataProcessing.name,
                    dataProcessing.descriptionLegal
                )
            }
    }

    /**
     * Whatever getDataCategory returns is stored as is, so a null result makes the category name
     * and description empty.
     */
    fun selectCategory(id: String) {
        selectedCategory = vendorRepository.getDataCategory(id)
    }

    val selectedCategoryDescription: String
        get() = selectedCategory?.description ?: ""

    val selectedCategoryName: String
        get() = selectedCategory?.name ?: ""

    /**
     * This and the three helpers below return an empty list when no vendor is selected.
     */
    private fun getConsentItems(): List<DataProcessingListItem.VendorAdditionalInfoDescription> {
        return getSelectedVendor().value?.let { vendor ->
            internalBuildDataProcessingItems(getPurposes(vendor))
        } ?: emptyList()
    }

    private fun getLegIntItems(): List<DataProcessingListItem.VendorAdditionalInfoDescription> {
        return getSelectedVendor().value?.let { vendor ->
            internalBuildDataProcessingItems(getLegIntPurposes(vendor))
        } ?: emptyList()
    }

    private fun getAdditionalDataProcessingItems(): List<DataProcessingListItem.VendorAdditionalInfoDescription> {
        return getSelectedVendor().value?.let { vendor ->
            internalBuildDataProcessingItems(vendorRepository.getAdditionalDataProcessing(vendor))
        } ?: emptyList()
    }

    private fun getRequiredItems(): List<DataProcessingListItem.VendorAdditionalInfoDescription> {
        return getSelectedVendor().value?.let { vendor ->
            internalBuildDataProcessingItems(vendorRepository.getRequiredDataProcessing(vendor))
        } ?: emptyList()
    }

    /**
     * Each item becomes a bullet line joined by newlines; only items that have a retention label
     * get a tab-separated retention suffix.
     */
    private fun buildSpannedText(items: Collection<DataProcessingDisplay>): SpannedString {
        return items.joinToSpannedString(separator = "\n") {
            if (it.retentionTimeLabel == null) {
                SpannableString("\u2022 ${it.label}")
            } else {
                // Example: label "Analytics", prefix "Retention:", label "30 days" gives "•
                // Analytics\tRetention: 30 days"; the tab sits at index 11, so both spans cover
                // index 11 to the end, shrinking that part to 80% size and tinting it.
                SpannableString("\u2022 ${it.label}\t${it.retentionTimePrefix} ${it.retentionTimeLabel}").apply {
                    val index = indexOf("\t")
                    setSpan(RelativeSizeSpan(0.8f), index, this.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(
                            resourcesHelper.getColor(
                            R.color.didomi_tv_common_text_with_alpha
                        )
                    ),
                        index, this.length, SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * A vendor with no consent or legitimate-interest processing gets an empty status and is never
     * checked; one that has such processing but is not enabled shows the "off" label.
     */
    fun getVendorItem(vendor: InternalVendor): ListItem2.VendorItem {
        val hasDpd = hasConsentOrLegInt(vendor)
        val isChecked = hasDpd && isVendorEnabled(vendor)

        return ListItem2.VendorItem(
            vendor = vendor,
            hasDpd = hasDpd,
            title = vendor.name,
            status = when {
                isChecked -> purposesOnLabel
                hasDpd -> purposesOffLabel
                else -> ""
            },
            isChecked = isChecked,
            isIab = isIabVendor(vendor)
        )
    }

    /**
     * && binds tighter than ||, so a vendor in the enabled list is always on; otherwise it is on
     * only when it is legitimate-interest-only, not in the disabled legitimate list, and not in
     * the disabled vendors list.
     */
    fun isVendorEnabled(vendor: InternalVendor): Boolean {
        return userChoicesInfoProvider.enabledVendors.contains(vendor) ||
            isEnabledByDefault(vendor) && !userChoicesInfoProvider.disabledVendors.contains(vendor)
    }

    // A vendor relying on legitimate interest only is on until its legitimate interest is refused
    private fun isEnabledByDefault(vendor: InternalVendor): Boolean {
        return isLegIntOnlyFor(vendor) && !userChoicesInfoProvider.disabledLegitimateVendors.contains(vendor)
    }

    fun hasAdditionalDataProcessing(vendor: InternalVendor): Boolean {
        return vendorRepository.getAdditionalDataProcessing(vendor).isNotEmpty()
    }

    fun hasEssentialPurposes(vendor: InternalVendor): Boolean {
        return vendor.essentialPurposeIds.isNotEmpty()
    }

    val bulkActionItem: ListItem2.Bulk
        get() {
            // The subtitle follows isChecked, so the "on" text is shown exactly when
            // isAllVendorsEnabledState() returns true.
            val isChecked = isAllVendorsEnabledState()
            val subtitle = if (isChecked) {
                bulkActionOnText
            } else {
                bulkActionOffText
            }
            return ListItem2.Bulk(
                title = bulkActionTitleText,
                status = subtitle,
                isChecked = isChecked
            )
        }

    val bulkActionOffText: String
        get() = languagesHelper.getTextForKey("purposes_off")

    val bulkActionOnText: String
        get() = languagesHelper.getTextForKey("purposes_on")

    /**
     * Row order: Header, Title, an optional Description, the user information section and item,
     * the optional bulk section and toggle, the partners section with one row per vendor, then
     * Footer.
     */
    fun getVendorDetailsItems(): List<ListItem2> {
        val items = mutableListOf<ListItem2>()

        items.add(ListItem2.Header())
        items.add(ListItem2.Title(text = getOurPartnersDescription()))
        // Spans are dropped by toString, and a blank text adds no row.
        getSpecialPurposesSpannable()?.let { spanned ->
            spanned.toString().let { txtSpanned ->
                if (txtSpanned.isNotBlank()) {
                    items.add(
                        ListItem2.Description(text = txtSpanned)
                    )
                }
            }
        }
        items.add(ListItem2.Section(text = userInformationTitle))
        items.add(
            ListItem2.UserInformationItem(text = viewUserInformation)
        )
        // Computed right after the user information item is added, so this is that item's index: 3
        // without a description, 4 with one.
        val bulkIndex = items.size - 1
        if (hasBulkItem()) {
            /* BULK ACTION */
            items.add(ListItem2.Section(text = bulkActionSectionTitle))
            items.add(bulkActionItem)
        }
        /* PARTNERS */
        items.add(ListItem2.Section(text = ourPartnersTitle))
        items.addAll(getVendorItems())

        items.add(ListItem2.Footer())

        // Only replaces the default 0, so a selection the user has already moved is kept.
        if (this.selectedIndex == 0 && bulkIndex >= 0) {
            this.selectedIndex = bulkIndex
        }

        return items
    }

    fun getVendorItems(): List<ListItem2.VendorItem> {
        return getVendors().map { vendor -> getVendorItem(vendor) }
    }

    /**
     * Prefers the configured ourPartnersLabel and falls back to the our_partners_title key.
     */
    fun getOurPartnersDescription(): String {
        return languagesHelper.getCustomTranslationWithDefault(
            configurationRepository.appConfig.preferences.content.ourPartnersLabel,
            "our_partners_title"
        )
    }

    fun getVendorsTabText(): String = languagesHelper.getTextForKey("our_partners_title")

    val ourPartnersTitle: String
        get() = languagesHelper.getTextForKey("our_partners_title", TextCase.UPPER_CASE)

    val settingsTitle: String
        get() = languagesHelper.getTextForKey("settings", TextCase.UPPER_CASE)

    val purposesOnLabel: String
        get() = languagesHelper.getTextForKey("purposes_on")

    val purposesOffLabel: String
        get() = languagesHelper.getTextForKey("purposes_off")

    val consentLabel: String
        get() = languagesHelper.getTextForKey("consent")

    val legitimateInterestLabel: String
        get() = languagesHelper.getTextForKey("legitimate_interest")

    val privacyPolicyTitle: String
        get() = languagesHelper.getTextForKey("vendor_privacy_policy_screen_title", TextCase.UPPER_CASE)

    val iabTransparencyButtonTitle: String
        get() = languagesHelper.getTextForKey("vendor_iab_transparency_button_title")

    /**
     * The {url} macro in the translation is replaced with the IAB policy URL.
     */
    val externalLinkDescription: String
        get() = languagesHelper.getTextForKey(
            "external_link_description",
            macros = mapOf("{url}" to getIabPolicyUrl())
        )

    /**
     * Empty when no vendor is selected or its privacy policy URL is null or blank;
     * legIntClaimLinkDescription below applies the same rule to the claim text.
     */
    val privacyPolicyLinkDescription: String
        get() {
            val externalLinkUrl = getSelectedVendor().value?.let { getPrivacyPolicyUrl(it) }
            return if (!externalLinkUrl.isNullOrBlank()) {
                languagesHelper.getTextForKey(
                    "external_link_description",
                    macros = mapOf("{url}" to externalLinkUrl)
                )
            } else {
                ""
            }
        }

    val legIntClaimLinkDescription: String
        get() {
            val externalLinkUrl = getSelectedVendor().value?.let { getLegIntClaimText(it) }
            return if (!externalLinkUrl.isNullOrBlank()) {
                languagesHelper.getTextForKey(
                    "external_link_description",
                    macros = mapOf("{url}" to externalLinkUrl)
                )
            } else {
                ""
            }
        }

    val legIntLabel: String
        get() = legitimateInterestTitle

    val vendorName: String?
        get() = getSelectedVendor().value?.name

    override val userInformationTitle: String
        get() = languagesHelper.getTextForKey("user_information_title", TextCase.UPPER_CASE)

    /**
     * Returns whether the selected vendor is IAB, and false when none is selected.
     */
    fun isVendorConsentEnabled(): Boolean {
        return getSelectedVendor().value?.let { vendor ->
            isIabVendor(vendor)
        } ?: false
    }

    /**
     * Clearing the holder makes every vendor-based getter here fall back to its empty result.
     */
    fun clearSelectedVendor() {
        getSelectedVendor().value = null
    }

    val vendorDetailsRows: MutableList<ListItem4>
        get() {
            // Returns early so that a non-empty result always starts with the disclaimer row.
            if (getSelectedVendor().value == null) {
                return mutableListOf()
            }

            // Vendor data is copied into locals once, so the rows below are built from one
            // consistent read.
            var isIab = false
            var vendorName: String? = null
            var privacyPolicyTitle: String? = null
            var privacyPolicyUrl: String? = null
            var iabTransparencyButtonTitle: String? = null
            var legIntClaimTitle: String? = null
            var legIntClaimUrl: String? = null
            var legIntState: DidomiToggle.State? = null
            var purposeState: DidomiToggle.State? = null
            var disclaimerText: String? = null

            getSelectedVendor().value?.let { vendor ->
                isIab = isIabVendor(vendor)
                vendorName = vendor.name
                privacyPolicyTitle = getPrivacyPolicyButtonTitle(vendor)
                privacyPolicyUrl = getPrivacyPolicyUrl(vendor)

                iabTransparencyButtonTitle = this.iabTransparencyButtonTitle
                legIntClaimTitle = legIntLabel
                legIntClaimUrl = getLegIntClaimText(vendor)
                // The toggle states are read only for vendors that have the matching processing;
                // otherwise they stay null, and their rows are skipped below anyway.
                if (hasPurposes(vendor)) {
                purposeState = getSelectedVendorConsentState().value
               }
                if (hasLegIntPurposes(vendor)) {
                legIntState = getSelectedVendorLegIntStateFor().value
                   }
                disclaimerText = getDisclaimerText(vendor)
            }

            val rows: MutableList<ListItem4> = mutableListOf()

            // Disclaimer
            val safeVendorName = vendorName ?: ""
            // A null disclaimer becomes "" before conversion, and the vendor name falls back to
            // "".
            rows.add(
                ListItem4.DisclaimerItem(
                    title = safeVendorName,
                    description = disclaimerText.orEmpty().toSpanned().toString(),
                    isIAB = isIab
                )
            )

            // Privacy policy link
            if (!privacyPolicyUrl.isNullOrBlank()) {
                rows.add(
                    ListItem4.ArrowLinkItem(
                        text = privacyPolicyTitle ?: "",
                        actionType = ListItem4.ArrowLinkItem.ActionType.PrivacyPolicy
                    )
                )

                // Each focusable row claims scrollPosition only if it is still <= 0. For example,
                // with a privacy URL, rows are [Disclaimer, PrivacyPolicy], giving 1; with no
                // links or categories, Disclaimer 0, Settings 1, Consent 2 gives 2.
                if (scrollPosition <= 0) {
                    scrollPosition = rows.size - 1
                }
            }

            // Leg Int claim link
            if (!legIntClaimUrl.isNullOrBlank()) {
                rows.add(
                    ListItem4.ArrowLinkItem(
                        text = legIntClaimTitle ?: "",
                        actionType = ListItem4.ArrowLinkItem.ActionType.LegIntClaim
                    )
                )

                if (scrollPosition <= 0) {
                    scrollPosition = rows.size - 1
                }
            }

            // IAB transparency link
            if (isIab) {
                rows.add(
                    ListItem4.ArrowLinkItem(
                        text = iabTransparencyButtonTitle ?: "",
                        actionType = ListItem4.ArrowLinkItem.ActionType.Iab
                    )
                )
                if (scrollPosition <= 0) {
                    scrollPosition = rows.size - 1
                }
            }

            // Category of data
            var categories = getSelectedVendor().value?.let {
                vendorRepository.getDataCategories(it)
            }

            // The section title and its category rows are added only when at least one category
            // exists; each row carries the category id for selectCategory.
            if (categories?.isNotEmpty() == true) {
                rows.add(
                    ListItem4.SectionTitleItem(
                        text = categoriesOfDataTitle
                    )
                )
                for (category: DataCategory in categories) {
                    rows.add(
                        ListItem4.DataCategoryItem(
                            text = category.name,
                            elementId = category.id
                        )
                    )
                }
            }

            // Settings
            rows.add(
                ListItem4.SectionTitleItem(
                    text = settingsTitle
                )
            )

            // Purposes
            if (getSelectedVendor().value?.let { hasPurposes(it) } == true) {
                    // The row is checked only when the read state is ENABLED; DISABLED or null
                    // shows it unchecked.
                    rows.add(
                        ListItem4.ConsentItem(
                            isChecked = purposeState == ENABLED,
                            text = dataProcessingConsentTitle,
                            statusOn = purposesOnLabel,
                            statusOff = purposesOffLabel
                        )
                    )

                    if (scrollPosition <= 0) {
                        scrollPosition = rows.size - 1
                    }

            }

            // Legitimate interests
            if (getSelectedVendor().value?.let { hasLegIntPurposes(it) } == true) {
                // purposesOnText and purposesOffText read the same purposes_on and purposes_off
                // keys as purposesOnLabel and purposesOffLabel.
                rows.add(
                    ListItem4.LegitimateInterestItem(
                        isChecked = legIntState == ENABLED,
                        text = dataProcessingBasedLegIntTitle,
                        statusOn = purposesOnText,
                        statusOff = purposesOffText
                    )
                )

                if (scrollPosition <= 0) {
                    scrollPosition = rows.size - 1
                }

            }

            // Additional data processing
            if (getSelectedVendor().value?.let { hasAdditionalDataProcessing(it) } == true) {
                // This link and the essential purposes link never claim scrollPosition, so focus
                // can't start on them.
                rows.add(
                    ListItem4.ArrowLinkItem(
                        text = additionalDataProcessingTitle,
                        actionType = ListItem4.ArrowLinkItem.ActionType.AdditionalDataProcessing
                    )
                )
            }

            // Essential purposes
            if (getSelectedVendor().value?.let { hasEssentialPurposes(it) } == true) {
                rows.add(
                    ListItem4.ArrowLinkItem(
                        text = requiredDataProcessingTitle,
                        actionType = ListItem4.ArrowLinkItem.ActionType.EssentialPurpose
                    )
                )
            }

            // Cookies duration
            getSelectedVendor().value?.let { vendor ->
                if (vendor.usesStorage) {
                    // A null duration still produces a cookie row, with empty text.
                    val durationText = getStorageDurationText(vendor) ?: ""
                    rows.add(ListItem4.CookieItem(durationText))
                }
            }

            // Footer
            rows.add(ListItem4.FooterItem())

            // Each access builds a new list and may update scrollPosition as a side effect.
            return rows
        }

    fun onViewVendorsClicked() {
        // Only reports the click as an event; no local state changes.
        sendEvent(PreferencesClickViewVendorsEvent())
    }

}
