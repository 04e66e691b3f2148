/*
 * Keeps a process-wide list of features and returns the first registered one whose class is the
 * given type or a subtype of it, or null when none matches.
 */
package com.valtalia.enews.features.internal

object FeaturesController {
    private val featureList = mutableListOf<ISDKFeature>()

    fun getFeatureOfType(typeClass: Class<*>): Any? {
        for (feature in featureList) {
            if (typeClass.isAssignableFrom(feature::class.java)) {
                return feature
            }
        }
        return null
    }

    fun registerFeature(feature: ISDKFeature) {
        featureList.add(feature)
    }
}
