/*
 * Realm-stored record pairing an id with a favorite flag; the defaults give Realm a no-argument
 * constructor.
 */
package com.selvivex.data.model.local.mysite

import io.realm.RealmObject

open class FavoriteHoroscope(var id: String = "",
                             var favorite: Boolean = false
) : RealmObject()
