package com.valtalia.enews.sharing

/**
 * Available sharing content types
 */
enum class SharingContentType {
    ARTICLE, // Sharing an article or part of an article
    AD_IMAGE, // Sharing an ad image
    PAGE_CROP, // Sharing a cropping region of the page as image
}
