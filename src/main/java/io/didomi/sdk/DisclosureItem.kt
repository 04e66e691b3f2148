/*
 * Marks list items as disclosure items; it declares no members of its own beyond ListItem.
 */
package io.didomi.sdk

internal interface DisclosureItem : ListItem
