/*
 * Wraps a vendor header binding as a view holder, adding no behavior.
 */
package io.didomi.sdk

internal class DetailViewHolder(
    binding: HolderTvVendorHeaderBinding
) : BindingViewHolder(binding)
