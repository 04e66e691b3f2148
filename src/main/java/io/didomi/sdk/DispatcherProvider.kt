/*
 * Hands out the coroutine IO and Default dispatchers through one object.
 */
package io.didomi.sdk

import kotlinx.coroutines.Dispatchers

internal object DispatcherProvider {
    val ioDispatcher get() = Dispatchers.IO

    val defaultDispatcher get() = Dispatchers.Default
}
