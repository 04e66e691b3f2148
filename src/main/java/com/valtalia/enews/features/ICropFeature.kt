/*
 * Declares the crop feature contract on top of ISDKFeature. The generic start flow first stores
 * the given context info on the feature, then launches the cropper without an override config.
 */
package com.valtalia.enews.features

import android.content.Context
import com.valtalia.enews.features.internal.ISDKFeature

/**
 * Being experimental, any implementer or caller of this interface must opt in.
 */
@ExperimentalFeatureAnnotation
interface ICropFeature : ISDKFeature {

    //launch CropActivity with given config
    fun launchCropperActivity(
        context: Context,
        sdkContextInfo: SdkContextInfo,
        overrideConfig: CropFeatureConfig? = null)

    //default config shipped by SDK
    var featureBaseConfig: CropFeatureConfig

    override fun startFeatureFlow(context: Context, sdkContextInfo: SdkContextInfo) {
        this.sdkContextInfo = sdkContextInfo
        launchCropperActivity(context, sdkContextInfo)
    }

    companion object {
        const val INPUT_FILE_PATH_KEY = "input_file_path"
        const val TEMP_CROPPED_IMAGE_FILE_NAME = "temp_cropped_image"
        const val DEFAULT_CROPPED_IMAGE_EXTENSION = ".png"
    }
}
