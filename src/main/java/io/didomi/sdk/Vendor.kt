package io.didomi.sdk

/**
 * A vendor as the SDK hands it to the app ([Didomi.getVendor]).
 */
data class Vendor(
    val id: String,
    val name: String,
    val namespaces: Namespaces? = null,
    val privacyPolicyUrl: String? = null,
    val purposeIds: List<String> = emptyList(),
    val legIntPurposeIds: List<String> = emptyList(),
    val featureIds: List<String> = emptyList(),
    val flexiblePurposeIds: List<String> = emptyList(),
    val specialFeatureIds: List<String> = emptyList(),
    val specialPurposeIds: List<String> = emptyList(),
    val urls: List<Url>? = null,
    val isIabVendor: Boolean = false
) {
    /**
     * The privacy policy and legitimate interest claim links of a vendor for one language.
     */
    data class Url(
        val langId: String? = null,
        val privacy: String? = null,
        val legIntClaim: String? = null
    )

    /**
     * iab2 is the vendor's IAB TCF v2 id, num its numeric id.
     */
    data class Namespaces(
        var iab2: String? = null,
        override val num: Int? = null
    ) : NumberProvider
}
