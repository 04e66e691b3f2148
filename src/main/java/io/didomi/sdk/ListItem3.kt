/*
 * Models list rows as a closed set of item kinds with default typeIds of 0, 1, 2 and 100. Because
 * id is derived from typeId, two items of the same kind share an id unless typeId is overridden.
 */
package io.didomi.sdk

internal sealed class ListItem3 {
    abstract val typeId: Int
    val id: Long get() = typeId.toLong()

    data class Header(override val typeId: Int = 0) : ListItem3() {
        companion object
    }

    data class Title(
        val title: String,
        val listDescription: String,
        val vendorsCount: String,
        override val typeId: Int = 1
    ) : ListItem3() {
        companion object
    }

    data class Content(
        val list: CharSequence,
        override val typeId: Int = 2
    ) : ListItem3() {
        companion object
    }

    data class Footer(override val typeId: Int = 100) : ListItem3() {
        companion object
    }
}
