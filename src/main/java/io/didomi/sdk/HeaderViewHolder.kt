package io.didomi.sdk

/**
 * Holds a TvPurposeVendorsHeaderBinding and adds no members of its own.
 */
internal class HeaderViewHolder(binding: TvPurposeVendorsHeaderBinding) : BindingViewHolder4(binding)
