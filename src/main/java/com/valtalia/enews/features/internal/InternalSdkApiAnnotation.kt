package com.valtalia.enews.features.internal

/**
 * Marks a class that is the SDK's own implementation of a feature interface, not for apps to use
 * directly.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class InternalSdkApiAnnotation
