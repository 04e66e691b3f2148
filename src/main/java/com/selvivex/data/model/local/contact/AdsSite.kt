/*
 * Realm-stored contact details: an address, phone, fax and three email fields, each nullable.
 */
package com.selvivex.data.model.local.contact

import io.realm.RealmObject

open class AdsSite(var address: String? = null, var phone: String? = null, var fax: String? = null,
                   var email1: String? = null, var email2: String? = null, var email3: String? = null) : RealmObject()
