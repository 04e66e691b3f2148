/*
 * Topic that adds a date and an image URL; the date defaults to the time the object is built, and
 * the other fields default to empty.
 */
package com.selvivex.data.model.remote.topic

import java.util.Date

class RemoteLoveIsTopic(
    id: String = "",
    type: String = "",
    color: String = "",
    title: String = "",
    var date: Date = Date(),
    var imageUrl: String = ""
) : BaseRemoteTopic(id, type, color, title)
