/*
 * Runtime-retained marker annotation with no parameters or members of its own.
 */
package com.selvivex.injection.qualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class ChildFragmentManager
