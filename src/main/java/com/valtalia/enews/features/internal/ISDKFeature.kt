/*
 * Declares a feature that holds optional context info and can start its flow with it.
 */
package com.valtalia.enews.features.internal

import android.content.Context
import com.valtalia.enews.features.SdkContextInfo

interface ISDKFeature {
    var sdkContextInfo: SdkContextInfo?
    fun startFeatureFlow(context: Context, sdkContextInfo: SdkContextInfo)
}
