/*
 * Sealed set of row items for a description list. Each subclass has its own default typeId (0, 1,
 * 2, 3, 4 or 100), and id is the stable key derived from it. Items that carry text mix a hash of
 * that text into their id.
 */
package io.didomi.sdk

internal sealed class DescriptionItem {
    abstract val typeId: Int

    /**
     * By default the id is just the typeId, so every Header has id 0 and every Footer has id 100.
     */
    open val id: Long
        get() = typeId.toLong()

    data class Header(override var typeId: Int = 0) : DescriptionItem() {
        companion object
    }

    data class Title(val title: String, override var typeId: Int = 1) : DescriptionItem() {
        companion object
    }

    data class Subtitle(val label: String, override var typeId: Int = 2) : DescriptionItem() {
        /**
         * The id is the label's hash plus 3, so two subtitles share an id only when their labels
         * hash alike.
         */
        override val id: Long
            get() = (label.hashCode() + 3).toLong()

        companion object
    }

    data class Footer(override var typeId: Int = 100) : DescriptionItem() {
        companion object
    }

    data class AdditionalDescription(
        val text: String,
        override var typeId: Int = 3
    ) : DescriptionItem() {
        override val id: Long
            get() = (text.hashCode() + 3).toLong()

        companion object
    }

    @Suppress("DataClassContainsFunctions")
    data class VendorsCount(
        val title: String,
        var text: String,
        var type: PurposeType,
        override var typeId: Int = 4
    ) : DescriptionItem() {
        /**
         * Example: a type with ordinal 1 and text whose hash is 10 gives 1 + 5 + 10 = 16. The sum
         * is computed as an Int before widening, so it wraps on overflow.
         */
        override val id: Long
            get() = (type.ordinal + 5 + text.hashCode()).toLong()

        companion object
    }
}
