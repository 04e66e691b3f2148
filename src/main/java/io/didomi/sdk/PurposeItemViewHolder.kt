/*
 * A view holder that only wraps a FooterBinding2 and adds no behaviour of its own.
 */
package io.didomi.sdk

internal class PurposeItemViewHolder(binding: FooterBinding2) : BaseBindingViewHolder(binding)
