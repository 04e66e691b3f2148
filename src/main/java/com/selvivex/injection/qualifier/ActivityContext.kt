/*
 * Marker annotation with no members, kept at runtime for reflection.
 */
package com.selvivex.injection.qualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
