/*
 * Defines the kinds of row a list can hold, each a data class carrying its view type number and
 * the text or model it shows. typeId tells a row's kind, and getId gives a long id for it. By
 * default that id is just the type number, so all rows of a kind without an override share one id.
 * Rows tied to a model or a text instead add that value's hash to their type number. Bulk and
 * VendorItem keep isChecked as a var, so their switch state can be changed on the same instance.
 */
package io.didomi.sdk

import io.didomi.sdk.models.InternalPurpose
import io.didomi.sdk.models.InternalVendor
import io.didomi.sdk.purpose.common.model.PurposeCategory

sealed class ListItem2 {
    /**
     * Each subclass defaults this to its own constant; the constants run from 0 to 13 with no two
     * alike.
     */
    abstract val typeId: Int

    /**
     * With this default, every Divider has id 0 and every Header id 1, unless typeId is passed
     * another value.
     */
    open fun getId(): Long {
        return typeId.toLong()
    }

    data class Divider(override val typeId: Int = TYPE_DIVIDER) :
        ListItem2() {
        companion object {
            const val TYPE_DIVIDER: Int = 0
        }
    }

    data class Header(override val typeId: Int = TYPE_HEADER) : ListItem2() {
        companion object {
            const val TYPE_HEADER: Int = 1
        }
    }

    data class Title(val text: String, override val typeId: Int = TYPE_TITLE) :
        ListItem2() {
        companion object {
            const val TYPE_TITLE: Int = 2
        }
    }

    data class Description(val text: String, override val typeId: Int = TYPE_DESCRIPTION) :
        ListItem2() {
        companion object {
            const val TYPE_DESCRIPTION: Int = 3
        }
    }

    data class Section(
        val text: String,
        override val typeId: Int = TYPE_SECTION
    ) : ListItem2() {
        override fun getId(): Long {
            // The sum is taken in Int, so it can wrap before widening to Long; two sections with
            // equal text get the same id.
            return (text.hashCode() + TYPE_SECTION).toLong()
        }

        companion object {
            const val TYPE_SECTION: Int = 5
        }
    }

    /**
     * Bulk does not override getId, so its id is its typeId, 6 by default.
     */
    data class Bulk(
        val title: String,
        val status: String,
        var isChecked: Boolean,
        override val typeId: Int = TYPE_BULK
    ) : ListItem2() {
        companion object {
            const val TYPE_BULK: Int = 6
        }
    }

    data class Category(
        val category: PurposeCategory,
        val title: String,
        val subtitle: String,
        val isEssential: Boolean,
        val isChecked: Boolean,
        override val typeId: Int = TYPE_PURPOSE_CATEGORY
    ) : ListItem2() {
        /**
         * Only the category's hash plus 7 counts, so a row whose title or check state changes
         * keeps its id.
         */
        override fun getId(): Long {
            return (category.hashCode() + TYPE_PURPOSE_CATEGORY).toLong()
        }

        companion object {
            const val TYPE_PURPOSE_CATEGORY: Int = 7
        }
    }

    data class Purpose(
        val purpose: InternalPurpose,
        val title: String,
        val subtitle: String,
        val isChecked: Boolean,
        override val typeId: Int = TYPE_PURPOSE
    ) : ListItem2() {
        override fun getId(): Long {
            // Same scheme as Category: the purpose's hash plus 8, ignoring title, subtitle and
            // isChecked.
            return (purpose.hashCode() + TYPE_PURPOSE).toLong()
        }

        companion object {
            const val TYPE_PURPOSE: Int = 8
        }
    }

    data class AdditionalDataProcessingHeader(
        val text: String,
        override val typeId: Int = TYPE_ADDITIONAL_DATA_PROCESSING_HEADER
    ) : ListItem2() {
        companion object {
            const val TYPE_ADDITIONAL_DATA_PROCESSING_HEADER: Int = 9
        }
    }

    data class AdditionalDataProcessingItem(
        val text: String,
        val index: Int,
        val dataProcessing: DataProcessing,
        override val typeId: Int = TYPE_ADDITIONAL_DATA_PROCESSING_ITEM
    ) : ListItem2() {
        override fun getId(): Long {
            // Text and index play no part; only dataProcessing's hash plus 10 sets the id.
            return (dataProcessing.hashCode() + TYPE_ADDITIONAL_DATA_PROCESSING_ITEM).toLong()
        }

        companion object {
            const val TYPE_ADDITIONAL_DATA_PROCESSING_ITEM: Int = 10
        }
    }

    data class SdkStorageDisclosureItem(
        val text: String,
        override val typeId: Int = TYPE_SDK_STORAGE_DISCLOSURE
    ) : ListItem2() {
        override fun getId(): Long {
            // Returns the constant 11 even when typeId is given another value, so every disclosure
            // row shares one id.
            return TYPE_SDK_STORAGE_DISCLOSURE.toLong()
        }

        companion object {
            const val TYPE_SDK_STORAGE_DISCLOSURE: Int = 11
        }
    }

    /** The TV vendor list's user information row. */
    data class UserInformationItem(val text: String, override val typeId: Int = TYPE_USER_INFORMATION) :
        ListItem2() {
        companion object {
            /**
             * Its number, 4, sits between Description (3) and Section (5), although it is declared
             * later.
             */
            const val TYPE_USER_INFORMATION: Int = 4
        }
    }

    /** A vendor row of the TV vendor list; its state (status and switch) shows only with hasState(). */
    data class VendorItem(
        val vendor: InternalVendor,
        private val hasDpd: Boolean,
        val title: String,
        val status: String,
        var isChecked: Boolean,
        private val isIab: Boolean,
        override val typeId: Int = TYPE_VENDOR
    ) : ListItem2() {
        /**
         * True only when hasDpd was true at construction; the row's status and switch depend on
         * it.
         */
        fun hasState(): Boolean = hasDpd

        fun isIAB(): Boolean = isIab

        override fun getId(): Long {
            // Vendor's hash plus 13; title, status, isChecked and isIab don't change the id.
            return (vendor.hashCode() + TYPE_VENDOR).toLong()
        }

        companion object {
            const val TYPE_VENDOR: Int = 13
        }
    }

    data class Footer(override val typeId: Int = TYPE_FOOTER) : ListItem2() {
        companion object {
            /**
             * Footer uses the default getId, so its id is 12 unless typeId is overridden.
             */
            const val TYPE_FOOTER: Int = 12
        }
    }
}
