/*
 * Realm-stored record that marks whether the content with the given id has been read.
 */
package com.selvivex.data.model.local

import io.realm.RealmObject

open class RedContent(
    var contentId: String = "-1",
    var isRead : Boolean = false
) : RealmObject()
