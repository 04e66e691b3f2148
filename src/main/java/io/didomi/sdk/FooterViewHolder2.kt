/*
 * Wraps a footer binding as a view holder, adding no behavior.
 */
package io.didomi.sdk

internal class FooterViewHolder2(
    binding: FooterBinding
) : BindingViewHolder(binding)
