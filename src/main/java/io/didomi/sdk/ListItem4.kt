/*
 * Models each kind of list row as a subclass of one sealed type, so callers can branch over the
 * rows exhaustively. Every subclass reports a view type through getTypeId, which comes from a
 * private constructor value with its own default. Each also reports an id through getItemId, which
 * either falls back to the type id or adds the type id to hashes of the row's text. Each subclass
 * hand-writes equals, hashCode and toString over all its constructor values, typeId included. Two
 * rows therefore compare equal only when both their content and their view type match.
 */
package io.didomi.sdk

internal sealed class ListItem4 {
    /**
     * Row with a title and a description. It keeps the base getItemId, so every DisclaimerItem
     * with the default typeId gets id 1, whatever its text.
     */
    class DisclaimerItem(
        val title: String,
        val description: String,
        val isIAB: Boolean,
        private var typeId: Int = 1
    ) : ListItem4() {
        override fun getTypeId() = typeId

        /**
         * Compares all four constructor values. Because typeId counts, identical text with a
         * different typeId is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisclaimerItem) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (isIAB != other.isIAB) return false
            if (typeId != other.typeId) return false

            return true
        }

        /**
         * Folds the same fields that equals checks, using a multiplier of 31, so equal items
         * always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + isIAB.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Disclaimer(title=$title, description=$description, isIAB=$isIAB, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Row that pairs display text with one of the ActionType values below. Its text is a
     * CharSequence rather than a String.
     */
    class ArrowLinkItem(
        val text: CharSequence,
        val actionType: ActionType,
        private var typeId: Int = 2
    ) : ListItem4() {
        /**
         * Declaration order matters, because getItemId multiplies the ordinal. Reordering
         * constants or inserting new ones changes the ids of existing rows.
         */
        enum class ActionType {
            Iab,
            PrivacyPolicy,
            LegIntClaim,
            EssentialPurpose,
            AdditionalDataProcessing
        }

        override fun getItemId(): Long {
            // The sum is computed in Int and widened afterwards, so it wraps on overflow. For
            // example, PrivacyPolicy has ordinal 1, so with a text hash of 100 the id is 10*1 + 2
            // + 100 = 112.
            return (10 * actionType.ordinal + 2 + text.hashCode()).toLong()
        }

        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArrowLinkItem) return false
            // Uses the CharSequence's own equals, so two texts with the same characters can still
            // differ, for example a String compared against a non-String CharSequence.
            if (text != other.text) return false
            if (actionType != other.actionType) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + actionType.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ArrowLink(text=$text, actionType=$actionType, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Heading row. Two headings with the same text share an id.
     */
    class SectionTitleItem(
        val text: String,
        private var typeId: Int = 4
    ) : ListItem4() {
        override fun getItemId(): Long {
            // For example, a text hash of 20 gives the id 4 + 20 = 24.
            return (4 + text.hashCode()).toLong()
        }

        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionTitleItem) return false

            if (text != other.text) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "SectionTitle(text=$text, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Toggleable row that holds the checked state plus the status strings to show for the on and
     * off states.
     */
    class ConsentItem(
        val isChecked: Boolean,
        val text: String,
        val statusOn: String,
        val statusOff: String,
        private var typeId: Int = 5
    ) : ListItem4() {
        override fun getItemId(): Long {
            // Only text feeds the id, so flipping isChecked keeps the same id while equals reports
            // the row as changed.
            return (5 + text.hashCode()).toLong()
        }

        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsentItem) return false

            if (isChecked != other.isChecked) return false
            if (text != other.text) return false
            if (statusOn != other.statusOn) return false
            if (statusOff != other.statusOff) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isChecked.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + statusOn.hashCode()
            result = 31 * result + statusOff.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Consent(isChecked=$isChecked, text=$text, statusOn=$statusOn, statusOff=$statusOff, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Same shape as ConsentItem but with a default typeId of 6. LegitimateInterestViewHolder binds
     * it and picks statusOn or statusOff from isChecked.
     */
    class LegitimateInterestItem(
        val isChecked: Boolean,
        val text: String,
        val statusOn: String,
        val statusOff: String,
        private var typeId: Int = 6
    ) : ListItem4() {
        override fun getItemId(): Long {
            // Consent and legitimate-interest rows with equal text get ids one apart. For example,
            // a text hash of 50 gives 55 and 56.
            return (6 + text.hashCode()).toLong()
        }

        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegitimateInterestItem) return false

            if (isChecked != other.isChecked) return false
            if (text != other.text) return false
            if (statusOn != other.statusOn) return false
            if (statusOff != other.statusOff) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isChecked.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + statusOn.hashCode()
            result = 31 * result + statusOff.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "LegitimateInterest(isChecked=$isChecked, text=$text, statusOn=$statusOn, statusOff=$statusOff, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Plain text row that uses the base getItemId, so every CookieItem with the default typeId has
     * id 9.
     */
    class CookieItem(
        val text: String,
        private var typeId: Int = 9
    ) : ListItem4() {
        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CookieItem) return false

            if (text != other.text) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cookie(text=$text, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Title row with a hasDivider flag. It also uses the base id, which is 10 by default, so all
     * such titles share it.
     */
    class DeviceStorageDisclosureTitleItem(
        val hasDivider: Boolean,
        val text: String,
        private var typeId: Int = 10
    ) : ListItem4() {
        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceStorageDisclosureTitleItem) return false

            if (hasDivider != other.hasDivider) return false
            if (text != other.text) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = hasDivider.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeviceStorageDisclosureTitle(hasDivider=$hasDivider, text=$text, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Numbered entry. Its index is part of equals and hashCode but not of the id.
     */
    class DeviceStorageDisclosureItem(
        val text: String,
        val index: Int,
        private var typeId: Int = 11
    ) : ListItem4() {
        override fun getItemId(): Long {
            // Entries with the same text but a different index get the same id yet compare
            // unequal. For example, a text hash of 7 gives 18 for both.
            return (11 + text.hashCode()).toLong()
        }

        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceStorageDisclosureItem) return false

            if (text != other.text) return false
            if (index != other.index) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + index.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeviceStorageDisclosure(text=$text, index=$index, typeId=$typeId)"
        }

        companion object
    }

    class DataCategoryItem(
        val text: String,
        val elementId: String,
        private var typeId: Int = 12
    ) : ListItem4() {
        override fun getItemId(): Long {
            // Adding ten times the elementId hash separates rows that share text but not
            // elementId. For example, a text hash of 5 and an elementId hash of 3 give 12 + 5 + 30
            // = 47. The arithmetic is done in Int, so it wraps before toLong.
            return (12 + text.hashCode() + elementId.hashCode() * 10).toLong()
        }

        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataCategoryItem) return false

            if (text != other.text) return false
            if (elementId != other.elementId) return false
            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + elementId.hashCode()
            result = 31 * result + typeId.hashCode()
            return result
        }

        override fun toString(): String {
            return "DataCategory(text=$text, elementId=$elementId, typeId=$typeId)"
        }

        companion object
    }

    /**
     * Row with no content. All footers with the same typeId are equal, hash alike and share id 13
     * by default.
     */
    class FooterItem(
        private var typeId: Int = 13
    ) : ListItem4() {
        override fun getTypeId() = typeId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FooterItem) return false

            if (typeId != other.typeId) return false

            return true
        }

        override fun hashCode(): Int {
            return typeId.hashCode()
        }

        override fun toString(): String {
            return "Footer(typeId=$typeId)"
        }

        companion object
    }

    // By default the item id is the view type id
    open fun getItemId(): Long {
        // Used by DisclaimerItem, CookieItem, DeviceStorageDisclosureTitleItem and FooterItem, the
        // subclasses that do not override getItemId.
        return getTypeId().toLong()
    }

    /**
     * Each subclass returns its private typeId, whose defaults are 1, 2, 4, 5, 6, 9, 10, 11, 12
     * and 13. A caller can pass another value at construction, which also changes equals, hashCode
     * and any id built from the type id.
     */
    abstract fun getTypeId(): Int
}
