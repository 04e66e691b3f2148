package io.didomi.sdk

/**
 * The list of styles to apply to text views.
 */
enum class TextStyleType {
    /**
     * Every value needs a matching branch in applyTextStyle.
     */
    NOTICE_DESCRIPTION,
    NOTICE_TITLE,
    PREFERENCES_DESCRIPTION,
    PREFERENCES_TITLE,
    PRIMARY,
    SECONDARY,
}
