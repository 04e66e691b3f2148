/*
 * Gson-mapped record of a resource loading error, with a nullable url, tag name and message.
 * toString prints it under the label ErrorLoadingResource.
 */
package io.didomi.sdk

import com.google.gson.annotations.SerializedName

internal data class ResourceErrorInfo(
    @SerializedName("url") var url: String?,
    @SerializedName("tagName") var tagName: String?,
    @SerializedName("errorMessage") var errorMessage: String?
) {
    override fun toString(): String {
        return "ErrorLoadingResource(url=$url, tagName=$tagName, errorMessage=$errorMessage)"
    }
}
