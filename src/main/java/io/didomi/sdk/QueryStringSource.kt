/*
 * Holds the type and optional domain of a query string source, read by Gson through the serialized
 * names, with value-based equality over both fields.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

internal class QueryStringSource(
    @SerializedName("type") private val type: String,
    @SerializedName("domain") private val domain: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryStringSource) return false

        if (type != other.type) return false
        if (domain != other.domain) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null domain hashes as 0, which keeps hashCode consistent with equals, where two null
        // domains are equal.
        result = 31 * result + (domain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueryStringSource(type=$type, domain=$domain)"
    }
}
