/*
 * Member-less marker annotation, retained at runtime so reflection can read it.
 */
package com.selvivex.injection.qualifier

@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityFragmentManager
