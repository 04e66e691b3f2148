/*
 * This is the closed set of refresh outcomes, Success or Error, so the when in intercept must
 * handle both.
 */
package com.selvivex.pianoabohublibandroid.interceptor

internal sealed class RefreshCallback
