/*
 * View holder over a TvPurposeHeaderBinding that adds nothing to BindingViewHolder2.
 */
package io.didomi.sdk

internal class StorageItemViewHolder(binding: TvPurposeHeaderBinding) : BindingViewHolder2(binding)
