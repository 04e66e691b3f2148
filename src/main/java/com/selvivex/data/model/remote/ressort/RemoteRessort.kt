/*
 * Mutable holder for one ressort's id, name, color and province; equality is by reference.
 */
package com.selvivex.data.model.remote.ressort

class RemoteRessort(
    var id: String,
    var name: String,
    var color: String,
    var province: String
)
