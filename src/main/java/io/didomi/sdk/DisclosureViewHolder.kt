package io.didomi.sdk

/**
 * View Holder for the [DisclosureItemBinding]
 */
internal class DisclosureViewHolder(binding: DisclosureItemBinding) :
    BindingViewHolder5(binding)
