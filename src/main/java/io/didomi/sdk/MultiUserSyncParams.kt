/*
 * Holds the settings for one request that syncs several users, plus headers that callers can add
 * after construction.
 */
package io.didomi.sdk

data class MultiUserSyncParams(
    val agent: String,
    val deviceId: String,
    val sdkVersion: String,
    val sourceType: String,
    val users: Array<DidomiUserParameters>,
    val apiKey: String,
    val domain: String,
) {
    /**
     * Declared in the class body, so it is not a constructor parameter and is filled after
     * creation.
     */
    var extraHeaders: MutableMap<String, String> = mutableMapOf()

    // Users and extra headers are not part of the equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultiUserSyncParams

        if (agent != other.agent) return false
        if (deviceId != other.deviceId) return false
        if (sdkVersion != other.sdkVersion) return false
        if (sourceType != other.sourceType) return false
        if (apiKey != other.apiKey) return false
        if (domain != other.domain) return false

        return true
    }

    /**
     * Mixes the same six fields as equals, so two params that differ only in users or extraHeaders
     * are equal and have the same hash, and a hash set keeps only the first.
     */
    override fun hashCode(): Int {
        var result = agent.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + domain.hashCode()
        return result
    }
}
