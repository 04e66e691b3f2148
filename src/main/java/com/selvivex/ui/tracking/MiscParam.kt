/*
 * Parameter keys banner_action and link, each stored in param.
 */
package com.selvivex.ui.tracking

enum class MiscParam(val param: String) {
    BANNER_ACTION("banner_action"),
    LINK("link")
}
