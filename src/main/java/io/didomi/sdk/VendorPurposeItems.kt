package io.didomi.sdk

import android.content.Context
import io.didomi.sdk.models.InternalPurpose

/**
 * The rows of the TV screen listing the partners of one purpose (PurposeDetailFragment2): the
 * purpose and legal basis, how many partners there are, and their names.
 */
internal class VendorPurposeItems(
    configurationRepository: ConfigRepository,
    vendorRepository: VendorRepository,
    languagesHelper: TranslationManager,
    logoProvider: LogoProvider
) : PurposeDetailsViewModel(configurationRepository, vendorRepository, languagesHelper, logoProvider) {

    fun setPurpose(purpose: InternalPurpose, infoType: PurposeType) = selectPurpose(purpose, infoType)

    @Suppress("UNUSED_PARAMETER")
    fun buildItems(context: Context): List<ListItem3> {
        val vendorsCount = listOfNotNull(getIabPartnersText(), getNonIabPartnersText()).joinToString("\n")
        return listOf(
            ListItem3.Header(),
            ListItem3.Title(getBreadcrumb(), languagesHelper.getTranslation("purpose_vendors_description"), vendorsCount),
            ListItem3.Content(vendors.joinToString("\n") { it.name }),
            ListItem3.Footer()
        )
    }
}
