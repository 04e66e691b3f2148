/*
 * Reading direction of story content: left-to-right or right-to-left.
 */
package com.calbedex.android_sdk.shared

enum class CalbedexMeContentDirection {
    LTR,
    RTL
}
