/*
 * Declares a view holder for simple list items that adds no binding logic of its own.
 */
package io.didomi.sdk

internal class SimpleListItemViewHolder(binding: ListItemBinding) : BindingViewHolder(binding) {
}
