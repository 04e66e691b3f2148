package io.didomi.sdk

/**
 * Marker type: adds no members to ListItem.
 */
interface DisclosureItem : ListItem
