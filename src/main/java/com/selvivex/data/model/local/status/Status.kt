/*
 * Realm-stored app status holding the minimum Android version and an extra ad target string, kept
 * as a single row.
 */
package com.selvivex.data.model.local.status

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Status () : RealmObject(){

    /**
     * Every instance defaults to primary key 1 unless changed, so all instances share one key.
     */
    @PrimaryKey
    var id: Int = 1
    var minAndroidVersion : String = ""
    var smartAdAdditionalTarget: String = ""

    /**
     * Realm needs the no-argument constructor, so this one delegates to it and then sets both
     * fields.
     */
    constructor(minAndroidVersion: String, smartAdAdditionalTarget: String) : this(){
        this.minAndroidVersion = minAndroidVersion
        this.smartAdAdditionalTarget = smartAdAdditionalTarget
    }
}
