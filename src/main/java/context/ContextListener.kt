/*
 * Callback for ContextHolder, called with each context it receives or already holds.
 */
package context

import android.content.Context

interface ContextListener {
    fun onContextAvailable(context: Context)
}
