package io.didomi.sdk

/**
 * View holder for the toggle item
 */
internal class ToggleViewHolder(binding: SectionBinding) :
    BaseBindingViewHolder(binding)
