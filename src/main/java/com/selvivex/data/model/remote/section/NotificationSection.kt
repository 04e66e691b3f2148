/*
 * Section adding link, lead and btnText strings to the type and title kept by GenericSection.
 */
package com.selvivex.data.model.remote.section

class NotificationSection(
    type: String = "",
    var link: String = "",
    title: String = "",
    var lead: String = "",
    var btnText: String = ""
) : GenericSection(type, title)
