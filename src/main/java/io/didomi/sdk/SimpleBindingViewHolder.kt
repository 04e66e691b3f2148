/*
 * Wraps a footer binding in a view holder that adds no logic.
 */
package io.didomi.sdk

internal class SimpleBindingViewHolder(
    binding: FooterBinding
) : BindingViewHolder(binding)
