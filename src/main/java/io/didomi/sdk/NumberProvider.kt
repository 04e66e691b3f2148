package io.didomi.sdk

/**
 * Namespaces that carry the numeric id of a vendor or purpose (the id used in the DCS token).
 */
interface NumberProvider {
    val num: Int?
}
