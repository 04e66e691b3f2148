package com.selvivex.data.model.local.article

/**
 * Marks an Int that holds the kind of a download or diashow item as the backend numbers it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class DiashowType
