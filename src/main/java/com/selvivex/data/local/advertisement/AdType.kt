/*
 * Maps each ad type to a string value, with NONE mapped to "none".
 */
package com.selvivex.data.local.advertisement

enum class AdType(var value: String) {
    OVERVIEW("ues"),
    ARTICLE("article"),
    INTERMEDIATE_PAGE("zwischenseite"),
    NONE("none")
}
