package com.selvivex.data.model.remote.section

/**
 * Describes a generic section,
 * which can be inherited by other sections
 */

open class GenericSection(var type: String = "", var title: String = "") {
    /**
     * Derived once at construction; later assigning type does not update sectionType.
     */
    val sectionType = SectionType.getForType(type)
}
