/*
 * Mutable entry with title, lead, link and button text strings, all empty by default, with type
 * SectionItem.NOTIFICATION.
 */
package com.selvivex.data.model.local.section

class NotificationSectionItem(var title: String = "", var lead: String = "", var link: String = "", var btnText: String = "") : SectionItem {
    override val type: Int = SectionItem.NOTIFICATION
}
