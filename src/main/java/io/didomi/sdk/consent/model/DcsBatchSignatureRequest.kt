/*
 * Gson body for a batch signing request, which pairs one shared source with a list of items under
 * "source" and "data".
 */
package io.didomi.sdk.consent.model

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.DcsBatchSignatureRequestItem

internal data class DcsBatchSignatureRequest(
    @SerializedName("source")
    var source: DcsSignatureRequest.Source,
    @SerializedName("data")
    var data: List<DcsBatchSignatureRequestItem>,
)
