/*
 * Exposes the current-issue screen's two outgoing navigation actions, to the archive and to
 * search, as NavDirections.
 */
package com.selvivex.ui.epaper.current

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvivex.R

class CurrentIssueFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections that holds only the action id and passes
         * no arguments.
         */
        fun actionCurrentIssueFragmentToIssueArchiveScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_currentIssueFragment_to_issueArchiveScreen)

        fun actionCurrentIssueFragmentToEpaperSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_currentIssueFragment_to_epaperSearchFragment)
    }
}
