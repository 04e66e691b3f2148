package app.view.pooling

internal class ListenerHolder {
    private val listeners = arrayListOf<Any>()

    fun dispose() {
        val lastIndex = listeners.lastIndex
        // An empty list has lastIndex -1, so nothing runs.
        if (-1 < lastIndex) {
            checkNotNull(listeners[lastIndex])
            // A registered listener cannot be released and ends in a NullPointerException
            throw NullPointerException()
        }
    }
}
