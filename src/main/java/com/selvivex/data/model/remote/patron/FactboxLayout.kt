/*
 * Lists the two factbox layouts, each paired with its string value in type.
 */
package com.selvivex.data.model.remote.patron

enum class FactboxLayout(val type: String) {
    DEFAULT("default"),
    ACCORDEON("akkordeon");

}
