/*
 * Enumerates the two origins an event can carry: API and MANAGER.
 */
package com.selmemex.mobilesdk.model

enum class EventOrigin {
    API,
    MANAGER
}
