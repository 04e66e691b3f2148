package com.selvivex.ui.epaper.current

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the view models.
 */
class OwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call and never creates another.
     */
    override fun invoke(): Fragment = fragment
}
