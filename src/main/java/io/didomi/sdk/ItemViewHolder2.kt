/*
 * Wraps a FooterBinding in a view holder through BaseBindingViewHolder2.
 */
package io.didomi.sdk

internal class ItemViewHolder2(
    binding: FooterBinding
) : BaseBindingViewHolder2(binding)
