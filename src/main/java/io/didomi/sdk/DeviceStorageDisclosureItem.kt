/*
 * Holds one device storage disclosure entry as a numeric id, a title and a description.
 */
package io.didomi.sdk

data class DeviceStorageDisclosureItem(
        val id: Long,
        val title: String,
        val description: String
)
