/*
 * Gives string constants so that the code writing a value and the code reading it use one
 * spelling. StoriesView uses DATA, WIDGET_ID, WIDGET_CONFIG, QUERY_PARAMS and ADS for the slider
 * intent.
 */
package com.calbedex.android_sdk.util

/**
 * Names of the stored settings and of the extras handed to the story screens.
 */
internal object Keys {
    const val API_KEY = "api_key"
    const val ACCOUNT_ID = "account_id"
    const val TUTORIAL_PRESENTED = "tutorial_presented"
    /**
     * Names the intent extra that holds the whole Bundle; the other slider keys name entries
     * inside that Bundle, not extras of the intent.
     */
    const val DATA = "data"
    const val WIDGET_ID = "widget_id"
    const val WIDGET_CONFIG = "widget_config"
    const val QUERY_PARAMS = "query_params"
    const val DYNAMIC_DATA = "dynamic_data"
    const val ADS = "ads"
    const val CUSTOM_ADS = "custom_ads"
    const val ACTIVITY_THEME_CONFIGURATION = "activity_theme_configuration"
    const val SAFE_AREA_TOP_PADDING = "safe_area_top_padding"
    const val SAFE_AREA_BOTTOM_PADDING = "safe_area_bottom_padding"
    const val AUDIO_BEHAVIOUR = "audio_behaviour"
    const val AUDIO_DEFAULT_STATE = "audio_default_state"
    const val AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE = "audio_unmute_on_output_value_change"
    const val URL_PRESENTATION_BEHAVIOUR = "url_presentation_behaviour"
}
