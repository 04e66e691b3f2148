package io.piano.android.cxense.model

/** Stand-in for the Piano SDK (not served by any registry): one typed item of a user's external profile, in a group. */
data class ExternalTypedItem(val group: String, val item: TypedItem)
