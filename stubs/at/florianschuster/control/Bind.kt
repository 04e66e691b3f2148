// Stand-in for the flow helpers of at.florianschuster.control that the served control-core 1.0.0
// no longer has (bind, bindTo, distinctMap, mapState). Written from the app's call sites.
package at.florianschuster.control

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Hands every value to [to] and passes it on, so binds can be chained before launchIn. */
fun <T> Flow<T>.bind(to: suspend (T) -> Unit): Flow<T> = onEach { to(it) }

/** Same as [bind]. */
fun <T> Flow<T>.bindTo(to: suspend (T) -> Unit): Flow<T> = bind(to)

/** Maps a state to one of its parts and emits only when that part changes. */
fun <T, R> Flow<T>.distinctMap(mapper: (T) -> R): Flow<R> = map { mapper(it) }.distinctUntilChanged()

/** Same as [distinctMap], for a controller's state. */
fun <T, R> Flow<T>.mapState(mapper: (T) -> R): Flow<R> = distinctMap(mapper)
