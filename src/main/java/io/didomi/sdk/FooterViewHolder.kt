/*
 * Wraps an inflated FooterBinding as a BindingViewHolder, adding no behaviour.
 */
package io.didomi.sdk

internal class FooterViewHolder(binding: FooterBinding) : BindingViewHolder(binding)
