/*
 * Parameter keys for conversion events, each holding its conversion_-prefixed snake_case key.
 */
package com.selvivex.ui.tracking

enum class CustomerProcessParam(val param: String) {
    CONVERSION_CONTENT_ID("conversion_content_id"),
    CONVERSION_RESSORT("conversion_ressort"),
    CONVERSION_SUBRESSORT("conversion_subressort")
}
