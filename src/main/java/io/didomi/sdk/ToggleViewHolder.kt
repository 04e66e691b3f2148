package io.didomi.sdk

/**
 * View holder for the toggle item
 */
class ToggleViewHolder(binding: SectionBinding) :
    BaseBindingViewHolder(binding)
