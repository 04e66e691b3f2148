package state

import com.valtalia.enews.model.Ad
import com.valtalia.enews.model.Issue
import java.io.File

/**
 * What the ad screen shows: nothing yet, the ad's cutout, or an error message.
 */
sealed class AdUiState {
    object Idle : AdUiState()

    data class Ready(val ad: Ad, val issue: Issue, val cutoutFile: File) : AdUiState()

    data class Error(val message: String) : AdUiState()
}
