package io.piano.android.cxense

import com.squareup.moshi.JsonQualifier

/** Stand-in for the Piano SDK (not served by any registry): a Double written as a string. */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DoubleString
