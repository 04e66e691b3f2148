/*
 * Holds one service link entry; the empty constructor sets type to -1.
 */
package com.selvivex.data.model.remote.section

class ServiceItem(var id: String, var title: String, var link: String, var type: Int) {
    constructor(): this("", "", "" , -1)
}
