package io.didomi.sdk

/**
 * The privacy regulation the notice is configured for ("regulation.name" in the app config).
 * GDPR collects consent; CCPA and the US state laws (mixed) are opt-out regimes.
 */
enum class Regulation(val value: String, val mixed: Boolean = true) {
    NONE("none", false),
    GDPR("gdpr", false),
    CCPA("ccpa", false),
    CPRA("cpra"),
    CPA("cpa"),
    CTDPA("ctdpa"),
    DPDPA("dpdpa"),
    FDBR("fdbr"),
    ICDPA("icdpa"),
    MCDPA("mcdpa"),
    NHPA("nhpa"),
    NJDPA("njdpa"),
    OCPA("ocpa"),
    TDPSA("tdpsa"),
    UCPA("ucpa"),
    VCDPA("vcdpa");

    /**
     * The shared preferences key of the consent token; GDPR keeps the historic key.
     */
    val tokenKey: String
        get() = if (this == GDPR || this == NONE) "didomi_token" else "didomi_token_$value"

    /**
     * The shared preferences key of the DCS string.
     */
    val dcsKey: String
        get() = if (this == GDPR || this == NONE) "didomi_dcs" else "didomi_dcs_$value"

    companion object {
        fun fromValue(value: String?): Regulation? = entries.firstOrNull { it.value == value }
    }
}
