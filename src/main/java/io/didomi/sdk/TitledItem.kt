/*
 * A list item that also carries a title string.
 */
package io.didomi.sdk

internal interface TitledItem : ListItem {
    val title: String
}
