/*
 * A single link-box entry: a title and a URL, both empty by default.
 */
package com.selvivex.data.model.local.article

class LinkBoxItem {
    var title: String = ""
    var url: String = ""
}
