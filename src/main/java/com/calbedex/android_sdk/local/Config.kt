/*
 * Declares an empty internal class with no members or state.
 */
package com.calbedex.android_sdk.local

internal class Config
