/*
 * Lists the legal bases a TV data processing entry can declare.
 */
package io.didomi.sdk.vendors.ctv.model

import androidx.annotation.Keep

@Keep
enum class TVDataProcessingLegalType {
    CONSENT,
    LEGINT,
    ADDITIONAL,
    REQUIRED
}
