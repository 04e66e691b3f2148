/*
 * User-level keys; SMS_CONFIRMED and LAST_VISITED carry a sys_ prefix that their constant names
 * lack.
 */
package com.selvivex.ui.tracking

enum class PianoUserParameter(val parameter: String) {
    USER_ID("user_id"),
    STATE("state"),
    REGION("user_region"),
    USER_CATEGORY("user_category"),
    SMS_CONFIRMED("sys_sms_confirmed"),
    LAST_VISITED("sys_last_visited")
}
