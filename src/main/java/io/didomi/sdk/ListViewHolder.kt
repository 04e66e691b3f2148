/*
 * View holder for a TvPurposeDividerBinding, passed to BindingViewHolder2.
 */
package io.didomi.sdk

internal class ListViewHolder(binding: TvPurposeDividerBinding) :
    BindingViewHolder2(binding)
