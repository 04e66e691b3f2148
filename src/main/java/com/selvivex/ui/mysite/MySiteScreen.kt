/*
 * Shared request code constants for this screen package.
 */
package com.selvivex.ui.mysite

internal const val PERSONALIZATION_REQUEST_CODE = 1234
internal const val WEATHER_REQUEST_CODE = 4321
