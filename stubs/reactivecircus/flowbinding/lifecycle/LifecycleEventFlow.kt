// Stand-in for io.github.reactivecircus.flowbinding:flowbinding-lifecycle (not served by the
// registry): a cold Flow of a Lifecycle's events, written for this project.
package reactivecircus.flowbinding.lifecycle

import androidx.annotation.CheckResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits every event the lifecycle dispatches to an observer added on collection (so also the events up to its current state). */
@CheckResult
fun Lifecycle.events(): Flow<Lifecycle.Event> = callbackFlow {
    val observer = LifecycleEventObserver { _, event -> trySend(event) }
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}
