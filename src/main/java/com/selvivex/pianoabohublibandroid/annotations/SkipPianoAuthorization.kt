package com.selvivex.pianoabohublibandroid.annotations

/**
 * If this annotation is set to a Retrofit method, using the [PianoTokenInterceptor] this authorization function will have no effect.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipPianoAuthorization
