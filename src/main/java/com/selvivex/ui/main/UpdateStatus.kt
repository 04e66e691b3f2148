/*
 * Result of comparing a remote minimum Android version against a fixed version.
 */
package com.selvivex.ui.main

enum class UpdateStatus {
    FORCE_UPDATE, NO_UPDATE_NEEDED
}
