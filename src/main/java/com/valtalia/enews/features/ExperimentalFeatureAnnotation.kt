/*
 * Defines an opt-in marker; code using annotated classes or functions must explicitly opt in
 * first.
 */
package com.valtalia.enews.features

@RequiresOptIn("This feature is in beta. It could be instable and break in the future." +
        " Please use is carefully and consult with Example Media before.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExperimentalFeatureAnnotation
