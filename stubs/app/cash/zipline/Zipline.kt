// Stand-in for Zipline (app.cash.zipline), whose QuickJS JavaScript engine is native code that
// neither the JVM build nor Robolectric can load. It evaluates nothing: every script fails with an
// exception that says so, which the consent SDK handles like any script error (no DCS or GPP
// strings are written).
package app.cash.zipline

import kotlinx.coroutines.CoroutineDispatcher

class Zipline private constructor() {

    val quickJs = QuickJs()

    fun close() {}

    companion object {
        fun create(dispatcher: CoroutineDispatcher): Zipline = Zipline()
    }
}

class QuickJs {
    fun evaluate(script: String): Any? =
        throw UnsupportedOperationException("No JavaScript engine in this build: the script was not evaluated")
}
