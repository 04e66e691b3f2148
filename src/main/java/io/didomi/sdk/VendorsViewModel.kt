/*
 * Backs the partner (vendor) screens of a consent preferences UI. It turns the repository's vendor
 * list into display items: a header, an optional bulk toggle and one row per vendor, all with
 * localized labels. It also builds each vendor's detail sections: purposes with retention times,
 * data categories, storage duration and links. Toggle changes become updates to the consent state
 * manager's enabled and disabled sets for consent and for legitimate interest, and each change
 * also fires a click event or an API tracking call. The selected vendor and its two toggle states
 * live in LiveData, which onVendorSelected seeds from the stored choices while the
 * updatingSelection flag is raised. Values derived from configuration or from the vendor list are
 * computed lazily, once per instance.
 */
package io.didomi.sdk

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.didomi.sdk.apiEvents.ApiEventsRepository
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.models.DataCategory
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.models.SpecialPurpose
import io.didomi.sdk.view.mobile.DidomiToggle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Comparator

internal open class VendorsViewModel(
    private val apiEventsRepository: ApiEventsRepository,
    private val configurationRepository: ConfigRepository,
    private val eventsRepository: EventsRepository,
    private val languagesHelper: TranslationManager,
    private val themeProvider: ThemeProvider,
    private val userChoicesInfoProvider: ConsentStateManager,
    private val vendorRepository: VendorRepository,
    val logoProvider: LogoProvider,
    private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Each translated label below is a getter, so it is looked up again on every read and follows
     * the current language rather than the one active at construction.
     */
    private val deviceStorageLinkTitle: String
        get() = languagesHelper.getTextInLanguage("device_storage_link")

    private val iabTransparencyButtonTitle: String
        get() = languagesHelper.getTextInLanguage("vendor_iab_transparency_button_title")

    /**
     * Fills the {targetName} macro with the selected vendor's name, or an empty string before any
     * vendor is selected; it is rebuilt on each read, so the action labels track the current
     * selection.
     */
    private val targetNameParams: Map<String, String>
        get() = mapOf("{targetName}" to (selectedVendor.value?.name ?: ""))

    /**
     * These per-vendor action labels depend on targetNameParams and are only meaningful after
     * setSelectedVendor has run.
     */
    private val disablePartnerCommonTranslation: String
        get() = languagesHelper.getTextInLanguage("disable_consent_action", macros = targetNameParams)
    private val enablePartnerCommonTranslation: String
        get() = languagesHelper.getTextInLanguage("enable_consent_action", macros = targetNameParams)
    private val defaultPartnerCommonTranslation: String
        get() = languagesHelper.getTextInLanguage("reset_consent_action", macros = targetNameParams)
    private val enableLiCommonTranslation: String
        get() = languagesHelper.getTextInLanguage("enable_li_action", macros = targetNameParams)
    private val disableLiCommonTranslation: String
        get() = languagesHelper.getTextInLanguage("disable_li_action", macros = targetNameParams)
    private val partnerDetailsTitle: String
        get() = languagesHelper.getTextInLanguage("open_partner_details")
    private val disableAllPartnersTitle: String
        get() = languagesHelper.getTextInLanguage("disable_all_partners")
    private val enableAllPartnersTitle: String
        get() = languagesHelper.getTextInLanguage("enable_all_partners")
    private val defaultAllPartnersTitle: String
        get() = languagesHelper.getTextInLanguage("reset_all_partners")
    private val disablePartnerTitle: String
        get() = languagesHelper.getTextInLanguage("disable_this_partner")
    private val enablePartnerTitle: String
        get() = languagesHelper.getTextInLanguage("enable_this_partner")
    private val defaultPartnerTitle: String
        get() = languagesHelper.getTextInLanguage("reset_this_partner")
    /**
     * Appends the vendor count in parentheses, e.g. 12 vendors gives the "all_partners" text
     * followed by " (12)".
     */
    val allPartnersTitle: String
        get() = languagesHelper.getTextInLanguage("all_partners") + " (${getVendors().size})"
    private val disabledTranslation: String
        get() = languagesHelper.getTextInLanguage("disabled")
    private val enabledTranslation: String
        get() = languagesHelper.getTextInLanguage("enabled")
    private val unspecifiedTranslation: String
        get() = languagesHelper.getTextInLanguage("unspecified")
    val legitimateInterestTitle: String
        get() = languagesHelper.getTextInLanguage("legitimate_interest")

    val linkPrivacyPolicyTitle: String
        get() = languagesHelper.getTextInLanguage("link_privacy_policy")

    val selectPartnersTitle: String
        get() = languagesHelper.getTextInLanguage("select_partners")

    val categoriesOfDataTitle: String
        get() = languagesHelper.getTextInLanguage("categories_of_data")
    val requiredDataProcessingTitle: String
        get() = languagesHelper.getTextInLanguage("required_data_processing")
    val additionalDataProcessingTitle: String
        get() = languagesHelper.getTextInLanguage("additional_data_processing")
    val dataProcessingBasedLegIntTitle: String
        get() = languagesHelper.getTextInLanguage("data_processing_based_legitimate_interest")

    /**
     * Cached on first read; later configuration changes are not seen by isIabVendor or
     * hasLegIntClaimVisible.
     */
    private val iabEnabled: Lazy<Boolean> = lazy {
        configurationRepository.appConfig.isGdprWithSdkConsent
    }

    /**
     * Loaded and sorted once per instance, so the indices given to vendor items and the counts in
     * titles all refer to this fixed order and size.
     */
    private val vendors: Lazy<List<InternalVendor>> = lazy {
        (
            vendorRepository.getVendors(false).toList()
        ).sortByName()
    }

    /**
     * True only with at least two vendors of which at least one has consent or leg-int purposes; a
     * single vendor, or vendors with no purposes at all, give no bulk item.
     */
    private val canBulkToggle: Lazy<Boolean> = lazy {
        getVendors().any { hasConsentOrLegInt(it) } && getVendors().size > 1
    }

    /**
     * When false, vendor rows get no partner-details title.
     */
    private val bulkSelectionEnabled: Lazy<Boolean> = lazy {
        configurationRepository.isCustomizationEnabled()
    }

    /**
     * False for an empty list, because the isNotEmpty check stops all from returning true on
     * nothing.
     */
    private val allVendorsUseLegInt: Lazy<Boolean> = lazy {
        val v = getVendors()
        v.isNotEmpty() && v.all { it.isLegIntOnly }
    }

    private val themeConfig: Lazy<AppConfiguration.Preferences.Content> = lazy {
        configurationRepository.appConfig.preferences.content
    }

    /**
     * Holds the vendor shown in the detail view; the two state holders below mirror its consent
     * and leg-int toggles.
     */
    private val selectedVendor = MutableLiveData<InternalVendor?>()
    private val selectedVendorConsentState = MutableLiveData<DidomiToggle.State?>()
    private val selectedVendorLegIntState = MutableLiveData<DidomiToggle.State?>()

    /**
     * Null until a vendor is selected, then the vendor's completeness flag, and set to true once
     * loadVendorDeviceStorageDisclosures has finished.
     */
    private val deviceStorageCompleteState = MutableLiveData<Boolean?>()

    /**
     * Caches a flag from the app section of the configuration on first use;
     * isCustomPurposesEnabled returns it.
     */
    private val hasDeviceStorageCheck: Lazy<Boolean> = lazy {
        configurationRepository.appConfig.app.shouldHideDidomiLogo
    }

    /**
     * Raised by onVendorSelected while it writes the toggle LiveData, so isSelectionChanging lets
     * callers tell these programmatic updates apart from user changes.
     */
    private var updatingSelection = false

    /**
     * Pairs the save button title with its accessibility description.
     */
    val createLegIntDetailsItem: AccessibilityInfo
        get() = AccessibilityInfo(
            saveVendorButtonTitle,
            languagesHelper.getTextInLanguage("save_vendor_and_back_to_purpose")
        )

    val createUserInformationItem: AccessibilityInfo
        get() = AccessibilityInfo(
            userInformationTitle,
            languagesHelper.getTextInLanguage("access_user_information")
        )

    /**
     * Uses the custom save text from the theme configuration when present, otherwise the built-in
     * translation key.
     */
    val saveVendorButtonTitle: String
        get() = languagesHelper.getCustomTranslationWithDefault(getThemeConfig().save, "save_11a80ec3")

    fun getBackToPurposesAccessibility(): AccessibilityInfo =
        AccessibilityInfo(
            languagesHelper.getTextInLanguage("close"),
            languagesHelper.getTextInLanguage("go_back_to_purposes_list")
        )

    fun getBackToPartnersAccessibility(): AccessibilityInfo =
        AccessibilityInfo(
            languagesHelper.getTextInLanguage("close"),
            languagesHelper.getTextInLanguage("go_back_to_partners_list")
        )

    /**
     * Also settable from outside through setUpdatingSelection.
     */
    fun isSelectionChanging(): Boolean {
        return updatingSelection
    }

    /**
     * Prefers the vendor's direct URL; when it is null or blank, it looks for a localized URL set,
     * trying the locale code first, then the default language, then English, and returns null if
     * none has one.
     */
    fun getPrivacyPolicyUrl(vendor: InternalVendor): String? {
        return if (vendor.privacyPolicyUrl.isNullOrBlank()) {
            return vendor.findUrlForLanguages(
                primaryLanguageCode = languagesHelper.getLocaleCode(),
                secondaryLanguageCode = languagesHelper.defaultLanguageCode,
                defaultAvailableLanguageCode = "en"
            )?.privacy
        } else {
            vendor.privacyPolicyUrl
        }
    }

    private fun isBulkSelectionEnabled(): Boolean {
        return bulkSelectionEnabled.value
    }

    /**
     * A missing disclosure URL becomes an empty string, so the result is always a Spanned link
     * text and never null.
     */
    fun getDeviceStorageDisclosureText(vendor: InternalVendor): Spanned {
        return deviceStorageLinkTitle.linkToSpanned(vendor.deviceStorageDisclosureUrl ?: "")
    }

    /**
     * Returns the cached flag from hasDeviceStorageCheck.
     */
    fun isCustomPurposesEnabled(): Boolean = hasDeviceStorageCheck.value

    val dataProcessingConsentTitle: String
        get() = languagesHelper.getTextInLanguage("data_processing_based_consent")
    val deviceStorageTitle: String
        get() = languagesHelper.getTextInLanguage("device_storage")

    /**
     * Appends a fixed marker suffix to the title and underlines the whole string, suffix included.
     */
    val legIntLinkSpannable: SpannableString
        get() {
            val linkText = legitimateInterestTitle + "[\u00a7]"
            return SpannableString(linkText).also {
                it.setSpan(
                    UnderlineSpan(),
                    0, it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    /**
     * Same pattern as legIntLinkSpannable, applied to the transparency button title.
     */
    fun getIabTransparencyLinkText(): SpannableString {
        return SpannableString(iabTransparencyButtonTitle + "[\u00a7]").also {
            it.setSpan(UnderlineSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    open val userInformationTitle: String
        get() = languagesHelper.getTextInLanguage("user_information_title")

    /**
     * Returns null unless hasBulkItem is true. The toggle state and the leg-int flag are read at
     * the moment of access, so each read reflects the current choices.
     */
    val createBulkItem: PreferencesItem.Bulk?
        get() {
            return if (hasBulkItem()) {
                val title = allPartnersTitle
                // The title goes into the second constructor slot on Android 11 (API 30) and
                // later, and into the fifth slot below that; the other slot gets null.
                PreferencesItem.Bulk(
                    title,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) title else null,
                    bulkActionLabels(),
                    toggleStateLabels(),
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) title else null,
                    usesLegIntForAllVendors().not(),
                    getBulkToggleState()
                )
            } else {
                null
            }
        }

    val buildItems: List<PreferencesItem>
        get() {
            // Order matters to the list: the header always comes first, then the bulk item if any,
            // then vendors in the sorted order of getVendors.
            val items = mutableListOf<PreferencesItem>()
            // Add vendor list header
            items.add(
                PreferencesItem.HeaderItem(
                    selectPartnersTitle,
                    getPurposesSpannable(),
                    createUserInformationItem,
                    userInformationTitle
                )
            )

            // Add bulk action
            if (hasBulkItem()) {
                // The cast holds because createBulkItem is non-null exactly when hasBulkItem is
                // true, and that value is cached.
                items.add(createBulkItem as PreferencesItem.Bulk)
            }

            // Add the vendor items
            items.addAll(buildVendorItems())
            return items
        }

    /**
     * Exposes the mutable holder itself, so callers can both observe it and write to it.
     */
    fun getSelectedVendorConsentState(): MutableLiveData<DidomiToggle.State?> {
        return selectedVendorConsentState
    }

    fun getSelectedVendorLegIntStateFor(): MutableLiveData<DidomiToggle.State?> =
        selectedVendorLegIntState

    fun getDeviceStorageCompleteState(): MutableLiveData<Boolean?> = deviceStorageCompleteState

    /**
     * Null, meaning no vendor has been selected yet, counts as not complete.
     */
    fun isDeviceStorageCompleteValue(): Boolean {
        return deviceStorageCompleteState.value == true
    }

    /**
     * Orders any items by name with compareValues; every element must be a DataProcessing, or the
     * cast throws ClassCastException.
     */
    internal class NameComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as DataProcessing).name, (o2 as DataProcessing).name
            )
        }
    }

    /**
     * Turns purposes or special purposes into display rows sorted by name, each with a retention
     * text taken from the vendor's data retention when one exists.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun buildDataRetentionItems(
        dataProcessingList: Collection<DataProcessing>,
        dataRetention: InternalVendor.DataRetention?
    ): List<DataProcessingDisplay> {
        return dataProcessingList.sortedWith(NameComparator())
            .map { dataProcessing ->

                if (dataRetention == null) {
                    // With no retention data at all, a row carries only the trimmed name.
                    DataProcessingDisplay(dataProcessing.name.trim())
                } else {
                    // Specific retention for the purpose, then the default retention
                    val days: Int? = when (dataProcessing) {
                        is InternalPurpose -> {
                            // Lookup order is the purpose's id, then its iabId, then the default;
                            // e.g. a purpose whose id has no entry but whose iabId maps to 30 gets
                            // 30 days.
                            dataRetention.purposes?.get(dataProcessing.id)
                                ?: dataRetention.purposes?.get(dataProcessing.iabId)
                                ?: dataRetention.defaultRetention
                        }
                        is SpecialPurpose -> {
                            dataRetention.specialPurposes?.get(dataProcessing.id)
                                ?: dataRetention.specialPurposes?.get(dataProcessing.iabId)
                                ?: dataRetention.defaultRetention
                        }
                        else -> {
                            // Other processing types never get a retention, so their rows carry no
                            // prefix.
                            null
                        }
                    }

                    // Exactly 1 uses the singular key and any other number uses the plural, e.g. 1
                    // gives "day_singular" with {nb}=1 and 30 gives "day_plural" with {nb}=30; 0
                    // is plural.
                    val retentionAsString = days?.let {
                        if (it == 1) {
                            languagesHelper.getTextInLanguage(
                                "day_singular",
                                macros = mapOf("{nb}" to it.toString())
                            )
                        } else {
                            languagesHelper.getTextInLanguage(
                                "day_plural",
                                macros = mapOf("{nb}" to it.toString())
                            )
                        }
                    }

                    // The "retention_time" prefix appears only alongside a retention value.
                    val prefix = if (retentionAsString == null) {
                        null
                    } else {
                        languagesHelper.getTextInLanguage("retention_time")
                    }

                    DataProcessingDisplay(
                        dataProcessing.name.trim(),
                        retentionAsString,
                        prefix
                    )
                }
            }
    }

    private fun getThemeConfig(): AppConfiguration.Preferences.Content {
        return themeConfig.value
    }

    fun getVendors(): List<InternalVendor> {
        return vendors.value
    }

    /**
     * Label lists are built once and shared by every row, and each row's index is its position in
     * the sorted vendor list.
     */
    private fun buildVendorItems(): List<PreferencesItem> {
        val actionLabels = vendorActionLabels()
        val stateLabels = toggleStateLabels()
        val title = if (isBulkSelectionEnabled()) partnerDetailsTitle else null
        return getVendors().mapIndexed { index, vendor ->
            PreferencesItem.Vendor(
                vendor,
                index,
                title,
                actionLabels,
                stateLabels,
                hasBulkItem(),
                usesLegIntForAllVendors(),
                isBulkSelectionEnabled()
            )
        }
    }

    /**
     * Builds a single row with its current state included; indexOf returns -1 if the vendor is not
     * in the cached list.
     */
    fun createVendorItem(vendor: InternalVendor): PreferencesItem.Vendor {
        val title = if (isBulkSelectionEnabled()) partnerDetailsTitle else null
        return PreferencesItem.Vendor(
            vendor,
            getVendors().indexOf(vendor),
            title,
            vendorActionLabels(),
            toggleStateLabels(),
            hasBulkItem(),
            usesLegIntForAllVendors(),
            isBulkSelectionEnabled(),
            createVendorItemState(vendor)
        )
    }

    /**
     * True only when the vendor has leg-int purposes and no consent purposes.
     */
    fun isLegIntOnlyFor(vendor: InternalVendor): Boolean {
        return hasLegIntPurposes(vendor) && !hasPurposes(vendor)
    }

    /**
     * Needs both the configuration flag and the vendor's own flag.
     */
    fun isIabVendor(vendor: InternalVendor): Boolean {
        return isIabVendorEnabled() && vendor.isIabVendor
    }

    private fun isIabVendorEnabled(): Boolean {
        return iabEnabled.value
    }

    /**
     * On an empty vendor list this and isAllVendorsDisabledState both return true, since all is
     * true for no elements.
     */
    fun isAllVendorsEnabledState(): Boolean {
        return getVendors().all { isEnabledForVendor(it) }
    }

    fun isAllVendorsDisabledState(): Boolean {
        return getVendors().all { isDisabledForVendor(it) }
    }

    fun getLegIntSummary(): String {
        return ConsentStrings.getText(configurationRepository, languagesHelper)
    }

    /**
     * Only DISABLED and ENABLED change choices and fire an event; any other state is ignored.
     */
    fun onVendorLegIntStateChanged(vendor: InternalVendor, legIntState: DidomiToggle.State) {
        when (legIntState) {
            DidomiToggle.State.DISABLED -> {
                disableLegIntForVendor(vendor)
                sendEvent(
                    PreferencesClickVendorDisagreeEvent(
                        vendor.id
                    )
                )
            }
            DidomiToggle.State.ENABLED -> {
                enableLegIntForVendor(vendor)
                sendEvent(
                    PreferencesClickVendorAgreeEvent(
                        vendor.id
                    )
                )
            }
            else -> Unit
        }
    }

    fun getSelectedVendor(): MutableLiveData<InternalVendor?> {
        return selectedVendor
    }

    /**
     * The order of each three-label list is read by the state's ordinal in
     * getConsentToggleSummary, so it must follow the declaration order of DidomiToggle.State.
     */
    private fun consentActionLabels(): List<String> {
        return listOf(
            defaultPartnerCommonTranslation,
            disablePartnerCommonTranslation,
            enablePartnerCommonTranslation
        )
    }

    /**
     * Indexed by ordinal in getLegIntToggleSummary.
     */
    private fun legIntActionLabels(): List<String> {
        return listOf(
            enableLiCommonTranslation,
            disableLiCommonTranslation,
            enableLiCommonTranslation
        )
    }

    private fun bulkActionLabels(): List<String> {
        return listOf(
            defaultAllPartnersTitle,
            disableAllPartnersTitle,
            enableAllPartnersTitle
        )
    }

    private fun vendorActionLabels(): List<String> {
        return listOf(
            defaultPartnerTitle,
            disablePartnerTitle,
            enablePartnerTitle
        )
    }

    /**
     * UNKNOWN removes the vendor's consent choice without firing any event.
     */
    fun onVendorConsentStateChanged(vendor: InternalVendor, consentStatus: DidomiToggle.State) {
        when (consentStatus) {
            DidomiToggle.State.DISABLED -> {
                disableConsentForVendor(vendor)
                sendEvent(
                    PreferencesClickVendorDisagreeEvent(
                        vendor.id
                    )
                )
            }
            DidomiToggle.State.ENABLED -> {
                enableConsentForVendor(vendor)
                sendEvent(
                    PreferencesClickVendorAgreeEvent(
                        vendor.id
                    )
                )
            }
            DidomiToggle.State.UNKNOWN -> {
                resetConsentForVendor(vendor)
            }
            else -> Unit
        }
    }

    /**
     * Applies one combined choice to whichever sides the vendor actually has. Agree and disagree
     * events are still sent for a vendor with no purposes, even though no choice changes.
     */
    fun onVendorStateChanged(vendor: InternalVendor, state: DidomiToggle.State) {
        when (state) {
            DidomiToggle.State.DISABLED -> {
                if (hasPurposes(vendor)) {
                    disableConsentForVendor(vendor)
                }
                if (hasLegIntPurposes(vendor)) {
                    disableLegIntForVendor(vendor)
                }
                sendEvent(PreferencesClickVendorDisagreeEvent(vendor.id))
            }
            DidomiToggle.State.ENABLED -> {
                if (hasPurposes(vendor)) {
                    enableConsentForVendor(vendor)
                }
                if (hasLegIntPurposes(vendor)) {
                    enableLegIntForVendor(vendor)
                }
                sendEvent(PreferencesClickVendorAgreeEvent(vendor.id))
            }
            // Reset clears the consent choice but enables legitimate interest.
            DidomiToggle.State.UNKNOWN -> {
                val vendorHasPurposes = hasPurposes(vendor)
                if (vendorHasPurposes) {
                    resetConsentForVendor(vendor)
                }
                if (hasLegIntPurposes(vendor)) {
                    enableLegIntForVendor(vendor)
                    // An agree event is sent only for a vendor with leg-int purposes and no
                    // consent purposes, e.g. leg-int only; a vendor with both gets no event.
                    if (!vendorHasPurposes) {
                        sendEvent(PreferencesClickVendorAgreeEvent(vendor.id))
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Fires the bulk click event and the API tracking call but changes no stored choice;
     * applyBulkConsent does that.
     */
    fun onBulkDataProcessingConsentChanged(status: DidomiToggle.State) {
        when (status) {
            DidomiToggle.State.DISABLED -> sendEvent(PreferencesClickDisagreeToAllVendorsEvent())
            DidomiToggle.State.ENABLED -> sendEvent(PreferencesClickAgreeToAllVendorsEvent())
            else -> Unit
        }
        notifyPreferencesChanged()
    }

    /**
     * Runs in a fresh scope on the injected dispatcher, not tied to the ViewModel's lifecycle, so
     * the work continues after the screen is cleared.
     */
    fun loadVendorDeviceStorageDisclosures(vendor: InternalVendor) {
        CoroutineScope(coroutineDispatcher).launch {
            configurationRepository.loadDeviceStorageDisclosures(vendor)
            // postValue is used because this may run off the main thread; if loading throws,
            // completion is never posted.
            deviceStorageCompleteState.postValue(true)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    fun setSelectedVendor(vendor: InternalVendor) {
        selectedVendor.value = vendor
        deviceStorageCompleteState.value = vendor.isDeviceStorageDisclosureComplete
    }

    /**
     * Seeds both toggle holders from the stored choices for the given vendor, with
     * updatingSelection raised during the writes.
     */
    fun onVendorSelected(selectedVendor: InternalVendor) {
        // Lock the selection
        updatingSelection = true
        // Legitimate interest is ENABLED unless the vendor is explicitly in the disabled set; it
        // is never UNKNOWN.
        setLegIntState(
            if (userChoicesInfoProvider.disabledLegitimateVendors
                    .contains(selectedVendor)
            ) DidomiToggle.State.DISABLED else DidomiToggle.State.ENABLED
        )
        // The disabled set wins over the enabled set, and a vendor in neither set gets UNKNOWN.
        setSelectedVendorConsentState(
            if (userChoicesInfoProvider.disabledVendors.contains(selectedVendor)) {
                DidomiToggle.State.DISABLED
            } else {
                if (userChoicesInfoProvider.enabledVendors.contains(selectedVendor)
                ) {
                    DidomiToggle.State.ENABLED
                } else {
                    DidomiToggle.State.UNKNOWN
                }
            }
        )
        // Unlock the selection
        updatingSelection = false
    }

    /**
     * True only for a web URL that isJsonUrl does not match.
     */
    fun hasDeviceStorageUrl(vendor: InternalVendor): Boolean {
        val url = vendor.deviceStorageDisclosureUrl
        return url.isWebUrl() && !url.isJsonUrl()
    }

    fun hasPurposes(vendor: InternalVendor): Boolean {
        return vendor.purposeIds.isNotEmpty()
    }

    fun hasLegIntPurposes(vendor: InternalVendor): Boolean {
        return vendor.legIntPurposeIds.isNotEmpty()
    }

    fun setUpdatingSelection(updating: Boolean) {
        this.updatingSelection = updating
    }

    fun setSelectedVendorConsentState(consentState: DidomiToggle.State) {
        selectedVendorConsentState.value = consentState
    }

    /**
     * Fills {vendorName} with the raw vendor name.
     */
    fun getPrivacyPolicyButtonTitle(vendor: InternalVendor): String {
        val macros = mapOf("{vendorName}" to vendor.name)
        return languagesHelper.getTextInLanguage("vendor_privacy_policy_button_title", macros = macros)
    }

    fun getPrivacyPolicyLinkText(vendor: InternalVendor): SpannableString {
        return SpannableString(getPrivacyPolicyButtonTitle(vendor) + "[\u00a7]").also {
            it.setSpan(UnderlineSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Uses the same language fallback as getPrivacyPolicyUrl and returns null when no URL set is
     * found.
     */
    fun getLegIntClaimText(vendor: InternalVendor): String? {
        return vendor.findUrlForLanguages(
            primaryLanguageCode = languagesHelper.getLocaleCode(),
            secondaryLanguageCode = languagesHelper.defaultLanguageCode,
            defaultAvailableLanguageCode = "en"
        )?.legIntClaim
    }

    /**
     * Each section builder returns null when its list is empty, so the caller can leave the
     * section out; otherwise it returns the section title with rows from buildDataRetentionItems.
     */
    fun getDataProcessingForVendor(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        val dataProcessingList = vendorRepository.getRequiredDataProcessing(vendor)
        if (dataProcessingList.isEmpty()) {
            return null
        }

        return Pair(requiredDataProcessingTitle, buildDataRetentionItems(dataProcessingList, vendor.dataRetention))
    }

    fun getLegIntPurposesWithRetention(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        val dataProcessingList = getLegIntPurposes(vendor)
        if (dataProcessingList.isEmpty()) {
            return null
        }

        return Pair(dataProcessingBasedLegIntTitle, buildDataRetentionItems(dataProcessingList, vendor.dataRetention))
    }

    fun getPurposesWithDataRetention(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        val dataProcessingList = vendorRepository.getAdditionalDataProcessing(vendor)
        if (dataProcessingList.isEmpty()) {
            return null
        }

        return Pair(additionalDataProcessingTitle, buildDataRetentionItems(dataProcessingList, vendor.dataRetention))
    }

    /**
     * Descriptions are trimmed but names are not, and rows keep the iteration order of the
     * repository's set.
     */
    fun getCategoriesWithDescriptions(vendor: InternalVendor): Pair<String, List<DataCategoryDisplay>>? {
        val dataCategories: Set<DataCategory> = vendorRepository.getDataCategories(vendor)
        if (dataCategories.isEmpty()) {
            return null
        }

        val title = categoriesOfDataTitle
        return Pair(title, dataCategories.map {
            DataCategoryDisplay(
                it.name,
                it.description.trim()
            )
        })
    }

    fun getDataProcessingWithPurposes(vendor: InternalVendor): Pair<String, List<DataProcessingDisplay>>? {
        val dataProcessingList = getPurposes(vendor)
        if (dataProcessingList.isEmpty()) {
            return null
        }

        return Pair(dataProcessingConsentTitle, buildDataRetentionItems(dataProcessingList, vendor.dataRetention))
    }

    /**
     * Ids the repository cannot resolve are dropped rather than failing.
     */
    fun getPurposes(vendor: InternalVendor): List<InternalPurpose> {
        return vendor.purposeIds.mapNotNull { getPurpose(it) }
    }

    fun getLegIntPurposes(vendor: InternalVendor): List<InternalPurpose> {
        return vendor.legIntPurposeIds.mapNotNull { getPurpose(it) }
    }

    private fun getPurpose(purposeId: String): InternalPurpose? {
        return vendorRepository.getPurpose(purposeId)
    }

    /**
     * Fills {name} with the vendor name in the text chosen by getDisclaimerKey, then applies
     * stripAnchorTags.
     */
    fun getDisclaimerText(vendor: InternalVendor): String {
        return languagesHelper.getTextInLanguage(
            getDisclaimerKey(vendor),
            macros = mapOf("{name}" to vendor.name)
        ).stripAnchorTags()
    }

    /**
     * These private wrappers are the only places in this class that write single-vendor choices to
     * the consent state manager.
     */
    private fun disableConsentForVendor(vendor: InternalVendor) {
        userChoicesInfoProvider.disableVendor(vendor)
    }

    private fun disableLegIntForVendor(vendor: InternalVendor) {
        userChoicesInfoProvider.disableLegitimateVendor(vendor)
    }

    private fun enableConsentForVendor(vendor: InternalVendor) {
        userChoicesInfoProvider.enableVendor(vendor)
    }

    private fun enableLegIntForVendor(vendor: InternalVendor) {
        userChoicesInfoProvider.enableLegitimateVendor(vendor)
    }

    /**
     * Removing the vendor leaves it in neither consent set, which later reads as UNKNOWN.
     */
    private fun resetConsentForVendor(vendor: InternalVendor) {
        userChoicesInfoProvider.removeVendor(vendor)
    }

    fun linkIabTcfWebsiteTitle(): String {
        return languagesHelper.getTextInLanguage("link_iab_tcf_website")
    }

    /**
     * Vendor names go through toSpanned and back to String, so any markup is dropped from the
     * displayed text.
     */
    fun getVendorNameText(vendor: InternalVendor): CharSequence {
        if (isIabVendor(vendor)) {
            val iabPartnerName = "${vendor.name.toSpanned().toString()} \t\t IAB\u00a0TCF"

            return SpannableString(iabPartnerName).apply {
                // Highlight the trailing TCF label
                val start = length - 7
                // The styled range covers the 7 characters of the appended label: three letters, a
                // non-breaking space and three more letters.
                setSpan(
                    ForegroundColorSpan(themeProvider.lightShade),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Non-IAB vendors get only the plain name, without spans.
        return vendor.name.toSpanned().toString()
    }

    /**
     * A plain-text counterpart of getVendorNameText, with the label joined by a comma instead of
     * tabs.
     */
    private fun getVendorLabel(vendor: InternalVendor): String {
        return if (isIabVendor(vendor)) {
            String.format("%s, %s", vendor.name.toSpanned().toString(), "IAB\u00a0TCF")
        } else {
            vendor.name.toSpanned().toString()
        }
    }

    fun getIabPolicyUrl(): String {
        return "https://iabeurope.eu/iab-europe-transparency-consent-framework-policies/"
    }

    /**
     * ENABLED is checked first, so an empty vendor list, where both checks hold, yields ENABLED.
     */
    fun getBulkToggleState(): DidomiToggle.State {
        return when {
            isAllVendorsEnabledState() -> DidomiToggle.State.ENABLED
            isAllVendorsDisabledState() -> DidomiToggle.State.DISABLED
            else -> DidomiToggle.State.UNKNOWN
        }
    }

    /**
     * Indexed by ordinal in the toggle summaries, so its order must match DidomiToggle.State.
     */
    private fun toggleStateLabels(): List<String> = listOf(
        disabledTranslation,
        enabledTranslation,
        unspecifiedTranslation
    )

    private fun usesLegIntForAllVendors(): Boolean {
        return allVendorsUseLegInt.value
    }

    fun setLegIntState(legIntState: DidomiToggle.State) {
        selectedVendorLegIntState.value = legIntState
    }

    /**
     * Rewrites every choice set from scratch for the given status; UNKNOWN records no consent
     * choice at all but still enables legitimate interest.
     */
    fun applyBulkConsent(status: DidomiToggle.State) {
        // Clearing removes choices for vendors outside the cached list as well.
        userChoicesInfoProvider.enabledVendors.clear()
        userChoicesInfoProvider.disabledVendors.clear()
        userChoicesInfoProvider.enabledLegitimateVendors.clear()
        userChoicesInfoProvider.disabledLegitimateVendors.clear()
        getVendors().forEach { vendorItem ->
            if (hasPurposes(vendorItem)) {
                when (status) {
                    DidomiToggle.State.DISABLED -> userChoicesInfoProvider.disabledVendors.add(vendorItem)
                    DidomiToggle.State.ENABLED -> userChoicesInfoProvider.enabledVendors.add(vendorItem)
                    else -> Unit
                }
            }
            // Anything other than DISABLED enables legitimate interest, e.g. UNKNOWN for a vendor
            // with both kinds of purpose leaves it only in enabledLegitimateVendors.
            if (hasLegIntPurposes(vendorItem)) {
                when (status) {
                    DidomiToggle.State.DISABLED -> userChoicesInfoProvider.disabledLegitimateVendors.add(vendorItem)
                    else -> userChoicesInfoProvider.enabledLegitimateVendors.add(vendorItem)
                }
            }
        }
    }

    /**
     * A visible leg-int claim takes precedence over the plain vendor or non-vendor disclaimer.
     */
    private fun getDisclaimerKey(vendor: InternalVendor): String {
        return if (hasLegIntClaimVisible(vendor)) {
            "iab_vendor_disclaimer_li"
        } else {
            if (isIabVendor(vendor)) "iab_vendor_disclaimer" else "non_iab_vendor_disclaimer"
        }
    }

    private fun hasLegIntClaimVisible(vendor: InternalVendor): Boolean {
        return isIabVendorEnabled() && vendor.isIabVendor && vendor.hasLegIntClaim
    }

    /**
     * A null state counts as UNKNOWN, and its ordinal picks both the action label and the state
     * label, so it must be below three.
     */
    fun getConsentToggleSummary(): AccessibilityInfo {
        val ordinal = (selectedVendorConsentState.value ?: DidomiToggle.State.UNKNOWN).ordinal
        return AccessibilityInfo(
            "$dataProcessingConsentTitle, ${selectedVendor.value?.name ?: ""}",
            consentActionLabels()[ordinal],
            toggleStateLabels()[ordinal]
        )
    }

    /**
     * A null state counts as ENABLED. The action label uses ENABLED's ordinal only when enabled,
     * and UNKNOWN's otherwise; the state label always uses the real state's ordinal.
     */
    fun getLegIntToggleSummary(): AccessibilityInfo {
        val legIntState = selectedVendorLegIntState.value ?: DidomiToggle.State.ENABLED
        // Only the enabled state keeps its own action label
        val actionState = if (legIntState == DidomiToggle.State.ENABLED) legIntState else DidomiToggle.State.UNKNOWN
        return AccessibilityInfo(
            "$dataProcessingBasedLegIntTitle, ${selectedVendor.value?.name ?: ""}",
            legIntActionLabels()[actionState.ordinal],
            toggleStateLabels()[legIntState.ordinal]
        )
    }

    /**
     * Enabled is tested first, so a vendor that meets both tests, such as one with no purposes, is
     * ENABLED.
     */
    fun getVendorToggleState(vendor: InternalVendor): DidomiToggle.State {
        return when {
            isEnabledForVendor(vendor) -> DidomiToggle.State.ENABLED
            isDisabledForVendor(vendor) -> DidomiToggle.State.DISABLED
            else -> DidomiToggle.State.UNKNOWN
        }
    }

    // Enabled when no needed choice is missing or refused, or when every vendor is leg-int only
    // and this one's legitimate interest is not refused
    private fun isEnabledForVendor(vendor: InternalVendor): Boolean {
        val hasConsentPurposes = hasPurposes(vendor)
        val hasLegIntOnly = hasLegIntPurposes(vendor)
        val consentVendorEnabled = userChoicesInfoProvider.enabledVendors.contains(vendor)

        val legIntVendorDisabled =
            userChoicesInfoProvider.disabledLegitimateVendors.contains(vendor) && hasLegIntOnly

        // E.g. a vendor with consent purposes that is in neither consent set gives false here, so
        // it counts as enabled only if every vendor is leg-int only; hasLegIntOnly is true
        // whenever the vendor has any leg-int purpose.
        val allChoicesEnabled = !((!consentVendorEnabled && hasConsentPurposes) || legIntVendorDisabled)

        return allChoicesEnabled || (usesLegIntForAllVendors() && !legIntVendorDisabled)
    }

    // Disabled when consent (if needed) and legitimate interest (if needed) are both refused
    private fun isDisabledForVendor(vendor: InternalVendor): Boolean {
        val hasConsentPurposes = hasPurposes(vendor)
        val hasLegIntOnly = hasLegIntPurposes(vendor)
        val consentVendorDisabled = userChoicesInfoProvider.disabledVendors.contains(vendor)
        val legIntVendorDisabled = userChoicesInfoProvider.disabledLegitimateVendors.contains(vendor)

        // Each side counts as refused when it is absent; e.g. a vendor with only leg-int purposes
        // that sits in disabledLegitimateVendors is disabled, and a vendor with no purposes is
        // always disabled.
        return !(!consentVendorDisabled && hasConsentPurposes) && !(!legIntVendorDisabled && hasLegIntOnly)
    }

    /**
     * A null disclosures object and an empty list both give false.
     */
    fun hasDeviceStorageDisclosures(vendor: InternalVendor): Boolean {
        val disclosuresList = vendor.deviceStorageDisclosures?.disclosuresList
        return !disclosuresList.isNullOrEmpty()
    }

    fun hasConsentOrLegInt(vendor: InternalVendor): Boolean {
        return hasPurposes(vendor) || hasLegIntPurposes(vendor)
    }

    /**
     * The result depends on the cookie age. A positive age gives a humanized duration sentence
     * ending in "."; zero or a negative age gives the browsing-session text. Either way the
     * non-cookie text is appended after a space when it is used, and a null age returns only that
     * text, or null.
     */
    fun getStorageDurationText(vendor: InternalVendor): String? {
        val macros = mutableMapOf("{vendorName}" to vendor.name)
        val cookieMaxAgeSeconds = vendor.cookieMaxAgeSeconds
        var storageDurationText: String
        val usesNonCookieAccessText = if (vendor.usesNonCookieAccess) {
            languagesHelper.getText("other_means_of_storage")
        } else {
            null
        }
        if (cookieMaxAgeSeconds != null) {
            storageDurationText = if (cookieMaxAgeSeconds > 0) {
                macros["{humanizedStorageDuration}"] = DateFormatter.humanizeDuration(
                    languagesHelper, cookieMaxAgeSeconds
                )
                // E.g. an age of 0 with non-cookie access gives the session text, a space, then
                // the "other_means_of_storage" text.
                languagesHelper.getTranslation("vendor_storage_duration", TextCase.NONE, macros) + "."
            } else {
                languagesHelper.getTranslation(
                    "browsing_session_storage_duration",
                    TextCase.NONE,
                    macros
                )
            }
            if (usesNonCookieAccessText != null) {
                storageDurationText = String.format(
                    "%s %s",
                    storageDurationText,
                    usesNonCookieAccessText
                )
            }
            return storageDurationText
        } else {
            return usesNonCookieAccessText
        }
    }

    /**
     * Cached through canBulkToggle, so it does not change as choices change.
     */
    fun hasBulkItem(): Boolean = (canBulkToggle.value)

    /**
     * The toggle state is null for a vendor with neither kind of purpose. The last flag is false
     * when the vendor is leg-int only or when every vendor uses legitimate interest.
     */
    fun createVendorItemState(vendor: InternalVendor): PreferencesItem.Vendor.State {
        return PreferencesItem.Vendor.State(
            getVendorNameText(vendor),
            getVendorLabel(vendor),
            if (hasConsentOrLegInt(vendor)) getVendorToggleState(vendor) else null,
            !vendor.isLegIntOnly && !usesLegIntForAllVendors()
        )
    }

    /**
     * Null when the theme has no vendor text; otherwise the custom text goes through
     * toDisplaySpanned, while getPurposesSpannable uses toSpanned on the sub-text.
     */
    fun getSpecialPurposesSpannable(): Spanned? {
        return getThemeConfig().textVendors?.let {
            val translatedTextVendors = languagesHelper.getTextFromCustomContent(it)
            translatedTextVendors.toDisplaySpanned()
        }
    }

    fun getPurposesSpannable(): Spanned? {
        return getThemeConfig().subTextVendors?.let {
            val translatedSubTextVendors = languagesHelper.getTextFromCustomContent(it)
            translatedSubTextVendors.toSpanned()
        }
    }

    /**
     * Local SDK events go through the events repository, while the two notify methods below report
     * UI actions to the API events repository.
     */
    fun sendEvent(event: Event) {
        eventsRepository.triggerEvent(event)
    }

    fun notifyPreferencesChanged() {
        apiEventsRepository.trackUiActionVendorChanged()
    }

    fun notifyVendorsPageShown() {
        apiEventsRepository.trackUiActionShownVendors()
    }
}
