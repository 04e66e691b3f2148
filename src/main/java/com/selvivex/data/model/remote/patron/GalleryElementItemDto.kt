/*
 * Converts gallery image data into this serializable DTO, and then into the local DiashowImage
 * model, replacing every missing text field with an empty string.
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.data.model.local.article.DiashowImage
import kotlinx.serialization.Serializable

@Serializable
data class GalleryElementItemDto(
    val id: String?,
    val type: String?,
    val caption: String?,
    val href: String?,
    val webUrl: String?,
    val title: String?,
    val byline: String?,
    val credit: String?,
    val landscape: ContentBaseImageDetailsDto?
) {
    companion object {
        /**
         * href is filled from webUrl, so both fields hold the same value, while landscape is
         * passed through unchanged.
         */
        fun fromContentBaseImageDto(image: GalleryImageFieldsDto): GalleryElementItemDto {
            return GalleryElementItemDto(
                id = image.id,
                type = image.type,
                caption = image.caption,
                href = image.webUrl,
                webUrl = image.webUrl,
                title = image.title,
                byline = image.byline,
                credit = image.credit,
                landscape = image.landscape
            )
        }

        /**
         * As an extension declared inside the companion, this is callable within the class or
         * after being imported from the companion.
         */
        fun GalleryElementItemDto.toDiashowImage(): DiashowImage {
            // The same image URL is used for every size
            val hrefFull = landscape?.href_full ?: href.orEmpty()
            return DiashowImage(
                title.orEmpty(),
                byline.orEmpty(),
                caption.orEmpty(),
                mapOf("large" to hrefFull, "medium" to hrefFull, "small" to hrefFull)
            )
        }
    }
}
