/*
 * Enumerates three article features, ShortStory, Audio and BulletPoints, carrying no data.
 */
package com.selvivex.ui.article

enum class AiFeature {
    ShortStory,
    Audio,
    BulletPoints;
}
