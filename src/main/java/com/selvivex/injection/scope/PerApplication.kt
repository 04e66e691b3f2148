package com.selvivex.injection.scope

/**
 * A scoping annotation to permit objects whose lifetime should
 * conform to the lifetime of the app to be memorized in the
 * correct component.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
