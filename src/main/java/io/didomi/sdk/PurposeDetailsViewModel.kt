/*
 * Holds the state of a purpose or category detail screen. A select call records which item and
 * view type are shown and loads that item's vendors from the vendor repository, sorted by name.
 * The other methods derive toolbar accessibility text, breadcrumbs, IAB and non-IAB partner counts
 * and vendor display rows from that state. selectCategory or selectPurpose must run first, because
 * selectedInfoType, selectedItemName and vendors are lateinit and reading them before they are set
 * throws.
 */
package io.didomi.sdk

import androidx.lifecycle.ViewModel
import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory

internal open class PurposeDetailsViewModel internal constructor(
    private val configurationRepository: ConfigRepository,
    private val vendorRepository: VendorRepository,
    val languagesHelper: TranslationManager,
    val logoProvider: LogoProvider
) : ViewModel() {

    lateinit var selectedInfoType: PurposeType
    lateinit var selectedItemName: String

    /**
     * Can be replaced only from this class or a subclass; each select call overwrites it with a
     * name-sorted list.
     */
    lateinit var vendors: List<InternalVendor>
        protected set

    fun buildToolbar(): AccessibilityInfo {
        val title = languagesHelper.getTranslation("close")
        // Category passes the item name as {categoryName}, Purpose needs no macro, and every other
        // type (PurposeConsent, PurposeLI) passes it as {targetName}.
        val subTitle = when (selectedInfoType) {
            PurposeType.Category -> languagesHelper.getTranslation(
                "go_back_to_category_configuration_view",
                additionalMacros = mapOf("{categoryName}" to selectedItemName)
            )
            PurposeType.Purpose -> languagesHelper.getTranslation("go_back_to_purposes_list")
            else -> languagesHelper.getTranslation(
                "go_back_to_purpose_configuration_view",
                additionalMacros = mapOf("{targetName}" to selectedItemName)
            )
        }
        return AccessibilityInfo(title, subTitle)
    }

    fun selectCategory(category: PurposeCategory) {
        selectedInfoType = PurposeType.Category
        // Category names go through the custom translation lookup, while selectPurpose stores
        // purpose.name unchanged.
        selectedItemName = languagesHelper.getCustomTranslation(category.name)
        vendors = vendorRepository.getVendorsByCategory(category).sortByName()
    }

    fun selectPurpose(purpose: InternalPurpose, vendorsInfoType: PurposeType) {
        selectedInfoType = vendorsInfoType
        selectedItemName = purpose.name
        // Each purpose-level type picks a different repository query; any other type, such as
        // Category, leaves the list empty.
        val filteredVendors: List<InternalVendor> = when (vendorsInfoType) {
            PurposeType.Purpose -> vendorRepository.getAllVendorsForPurpose(
                purpose
            )
            PurposeType.PurposeConsent -> vendorRepository.getVendorsForPurpose(
                purpose
            )
            PurposeType.PurposeLI -> vendorRepository.getLegIntVendorsForPurpose(
                purpose
            )
            else -> emptyList()
        }
        vendors = filteredVendors.sortByName()
    }

    fun getIabPartnersText(): String? {
        val iabVendors = vendors.filter {
            it.isIabVendor
        }.size
        // Zero IAB vendors gives null, one uses the singular key, and more use the plural key; for
        // example, 3 vendors give "iab_partners_count" with {nb} = "3".
        return if (iabVendors <= 0) {
            null
        } else {
            languagesHelper.getTranslation((if (iabVendors == 1) "single_iab_partner_count" else "iab_partners_count"), additionalMacros = mapOf("{nb}" to iabVendors.toString()))
        }
    }

    fun getNonIabPartnersText(): String? {
        val nonIabVendors = vendors.filterNot {
            it.isIabVendor
        }.size
        // Same rule as the IAB count, applied to the vendors that are not IAB.
        return if (nonIabVendors <= 0) {
            null
        } else {
            languagesHelper.getTranslation((if (nonIabVendors == 1) "single_non_iab_partner_count" else "non_iab_partners_count"), additionalMacros = mapOf("{nb}" to nonIabVendors.toString()))
        }
    }

    /**
     * Purpose and Category show only the name; for example, "Analytics" under PurposeLI becomes
     * "Analytics > " followed by the legitimate_interest text.
     */
    fun getBreadcrumb(): String = when (selectedInfoType) {
        PurposeType.Purpose,
        PurposeType.Category ->
                selectedItemName
        PurposeType.PurposeLI ->
                "%s > %s".format(
                        selectedItemName,
                        languagesHelper.getText("legitimate_interest")
                )
        PurposeType.PurposeConsent ->
                "%s > %s".format(selectedItemName, languagesHelper.getText("consent"))
    }

    /**
     * Same cases as getBreadcrumb, joined with ", " instead of " > ".
     */
    fun getBreadcrumbCommaSeparated() = when (selectedInfoType) {
        PurposeType.Purpose,
        PurposeType.Category ->
            selectedItemName
        PurposeType.PurposeLI ->
            "%s, %s".format(
                    selectedItemName,
                    languagesHelper.getText("legitimate_interest")
            )
        PurposeType.PurposeConsent ->
            "%s, %s".format(selectedItemName, languagesHelper.getText("consent"))
    }

    /**
     * Depends only on configuration and translations, not on the selected item.
     */
    fun getDescription(): String =
        ConsentStrings.create(configurationRepository, languagesHelper)

    /**
     * Each row id is the Int hash of the vendor id widened to Long, so the same vendor id always
     * maps to the same row id.
     */
    fun getVendorItems(): List<PurposeVendorDisplay> =
        vendors.map { vendor ->
            PurposeVendorDisplay(
                vendor.id.hashCode().toLong(),
                vendor.name.unescapeAmpersand(),
                vendor.isIabVendor
            )
        }
}
