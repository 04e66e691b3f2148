/*
 * Sealed set of event states whose hash and string both derive from the simple class name.
 */
package state

sealed class Event {
    /**Idle*/
    object Idle : Event()

    /**Done*/
    object Done : Event()

    override fun hashCode() = toString().hashCode()

    override fun toString() = javaClass.kotlin.simpleName!!
}
