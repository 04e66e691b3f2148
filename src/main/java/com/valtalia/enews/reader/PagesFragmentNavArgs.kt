package com.valtalia.enews.reader

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's navigation arguments bundle; fails if the fragment has none.
 */
class PagesFragmentNavArgs(private val thisNavArgs: Fragment) : () -> Bundle {
    /**
     * The arguments are read on every call, so arguments set after construction are still picked
     * up.
     */
    override fun invoke(): Bundle =
        thisNavArgs.arguments ?: throw IllegalStateException(
            "Fragment $thisNavArgs has null arguments"
        )
}
