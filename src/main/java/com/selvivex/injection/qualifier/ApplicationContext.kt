/*
 * Declares an empty marker annotation whose retention lasts until runtime.
 */
package com.selvivex.injection.qualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
