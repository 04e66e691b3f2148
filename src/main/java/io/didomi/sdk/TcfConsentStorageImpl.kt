/*
 * Writes the user's TCF consent state to SharedPreferences. writeConsent turns the token's enabled
 * purposes and vendors into sorted IAB id sets. It either takes the given TC string as is or
 * encodes a new one from those sets, the vendor list and the publisher restrictions. It then
 * stores that string, the gdprApplies flag and one bit string per set through a single editor
 * before saving the CMP ids. readConsentString returns the stored TC string, or null.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import com.iabtcf.encoder.PublisherRestrictionEntry
import com.iabtcf.encoder.TCStringEncoder
import io.didomi.sdk.consent.model.ConsentToken
import io.didomi.sdk.models.InternalVendor

/**
 * TCF v2 storage used when GDPR applies with the IAB vendors enabled ([SdkModuleProvider]).
 * Encodes the consent token into a TC string with the IAB encoder and writes it, with the
 * per-purpose and per-vendor bit strings, under the `IABTCF_` keys other SDKs read.
 */
internal class TcfConsentStorageImpl : IabStorageRepository {
    private val version = 2

    override fun readConsentString(sharedPreferences: SharedPreferences): String? =
        sharedPreferences.getString(KEY_TC_STRING, null)

    override fun writeConsent(
        sharedPreferences: SharedPreferences,
        consentToken: ConsentToken,
        tcfCs: String?,
        appConfiguration: AppConfiguration,
        vendorList: VendorConfiguration,
        publisherRestrictions: List<PublisherRestriction>,
        vendorsWithSpecialPurposesAndNoLI: Set<InternalVendor>,
        languageCode: String
    ) {
        // Special features come from the same enabledPurposes map and are split off by
        // isSpecialFeature, so each purpose goes into only one of the consent and special-feature
        // sets.
        val purposeConsents = consentToken.enabledPurposes.values
            .filterNot { it.isSpecialFeature }.iabIds()
        val purposeLI = consentToken.enabledLegitimatePurposes.values.iabIds()
        val specialFeatures = consentToken.enabledPurposes.values
            .filter { it.isSpecialFeature }.iabIds()
        val vendorConsents = consentToken.enabledVendors.values.vendorIabIds()
        // Vendors declaring special purposes only are disclosed under legitimate interest.
        val vendorLI = consentToken.enabledLegitimateVendors.values.vendorIabIds() +
            vendorsWithSpecialPurposesAndNoLI.vendorIabIds()
        // A fixed CMP id is used when the configuration gives none.
        val cmpId = appConfiguration.app.vendors.iab.cmpId ?: 7

        // A non-null tcfCs is stored unchanged and the builder is skipped; the bit strings below
        // are still built from the token.
        val tcString = tcfCs ?: TCStringEncoder.newBuilder()
            .version(2)
            .created(consentToken.created.toInstant())
            .lastUpdated(consentToken.updated.toInstant())
            .cmpId(cmpId)
            .cmpVersion(1)
            .consentScreen(1)
            .consentLanguage(languageCode.take(2).uppercase().padEnd(2, 'E'))
            .vendorListVersion(vendorList.version)
            .tcfPolicyVersion(vendorList.tcfPolicyVersion)
            .isServiceSpecific(true)
            .useNonStandardStacks(false)
            .purposeOneTreatment(false)
            .publisherCC("AA")
            .apply {
                purposeConsents.forEach { addPurposesConsent(it) }
                purposeLI.forEach { addPurposesLITransparency(it) }
                specialFeatures.forEach { addSpecialFeatureOptIns(it) }
                vendorConsents.forEach { addVendorConsent(it) }
                vendorLI.forEach { addVendorLegitimateInterest(it) }
                publisherRestrictions.forEach { restriction ->
                    val vendors = restriction.tcStringVendorIds.orEmpty()
                    // Restrictions without vendor ids add no entry.
                    if (vendors.isNotEmpty()) {
                        addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                .purposeId(restriction.purposeIabId)
                                .restrictionType(restriction.restrictionType)
                                .addVendor(*vendors.toIntArray())
                                .build()
                        )
                    }
                }
            }
            .encode()

        // All keys go into one editor; apply() updates the in-memory preferences at once and saves
        // to disk asynchronously.
        sharedPreferences.edit()
            .putString(KEY_TC_STRING, tcString)
            .putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_PublisherCC", "AA")
            .putInt("IABTCF_PurposeOneTreatment", 0)
            .putInt("IABTCF_UseNonStandardTexts", 0)
            .putString("IABTCF_PurposeConsents", purposeConsents.toBitString())
            .putString("IABTCF_PurposeLegitimateInterests", purposeLI.toBitString())
            .putString("IABTCF_SpecialFeaturesOptIns", specialFeatures.toBitString())
            .putString("IABTCF_VendorConsents", vendorConsents.toBitString())
            .putString("IABTCF_VendorLegitimateInterests", vendorLI.toBitString())
            .apply()
        IabStorageRepository.saveCmpIds(appConfiguration, sharedPreferences, vendorList)
    }

    override fun getVersion() = version

    private fun Collection<io.didomi.sdk.models.InternalPurpose>.iabIds(): Set<Int> =
        mapNotNull { it.iabId?.toIntOrNull() }.toSortedSet()

    private fun Collection<InternalVendor>.vendorIabIds(): Set<Int> =
        filter { it.isIabVendor }.mapNotNull { it.iabId?.toIntOrNull() }.toSortedSet()

    /** "1" at position n-1 for each id n, as the `IABTCF_*Consents` keys expect. */
    private fun Set<Int>.toBitString(): String {
        // The string is as long as the largest id, and an empty set gives an empty string: {1, 3}
        // becomes 101 and {2} becomes 01.
        val max = maxOrNull() ?: return ""
        return (1..max).joinToString("") { if (it in this) "1" else "0" }
    }

    companion object {
        private const val KEY_TC_STRING = "IABTCF_TCString"
    }
}
