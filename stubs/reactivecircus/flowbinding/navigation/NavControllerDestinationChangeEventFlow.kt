// Stand-in for io.github.reactivecircus.flowbinding:flowbinding-navigation (not served by the
// registry): a cold Flow of a NavController's destination changes, written for this project.
package reactivecircus.flowbinding.navigation

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

data class NavDestinationChangeEvent(
    val destination: NavDestination,
    val arguments: Bundle?
)

/** Emits the current destination on collection (the listener is told it at once), then each change. */
@CheckResult
fun NavController.destinationChangeEvents(): Flow<NavDestinationChangeEvent> = callbackFlow {
    val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
        trySend(NavDestinationChangeEvent(destination, arguments))
    }
    addOnDestinationChangedListener(listener)
    awaitClose { removeOnDestinationChangedListener(listener) }
}.conflate()
