/*
 * Two template kinds, registration and login, with no attached string value.
 */
package com.selvivex.ui.tracking

enum class PianoComposerTemplateType {
    REGISTRATION, LOGIN
}
