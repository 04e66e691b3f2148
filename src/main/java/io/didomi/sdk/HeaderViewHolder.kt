package io.didomi.sdk

/**
 * Holds a FooterBinding and adds no members of its own.
 */
internal class HeaderViewHolder(binding: FooterBinding) : BindingViewHolder4(binding)
