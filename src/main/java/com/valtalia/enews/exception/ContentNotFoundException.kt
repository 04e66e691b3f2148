/*
 * Exception for content that cannot be found, with an optional message and cause.
 */
package com.valtalia.enews.exception

class ContentNotFoundException : Exception {
    constructor(message: String? = null, causeBehind: Throwable? = null) : super(message, causeBehind)
    constructor(message: String) : this(message, null)
}
