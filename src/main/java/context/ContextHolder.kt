/*
 * Holds the latest Android Context and pushes it to registered listeners. Each update notifies
 * every listener currently registered, and a listener added while a context is set is told at
 * once.
 */
package context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    @Volatile
    private var context: Context? = null
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun updateContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun getContext(): Context? = context

    fun addListener(listener: ContextListener) {
        context?.let { listener.onContextAvailable(it) }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    /**
     * Clearing notifies no listener; getContext returns null until the next update.
     */
    fun clearContext() {
        context = null
    }
}
