/*
 * Maps a content item DTO to a RessortArticleSectionItem, setting the video, gallery, comment and
 * advertisement flags from its content type and fields. Each branch copies placement, label,
 * horizontal cap, bookmark state and the view type through unchanged.
 */
@file:JvmName("SectionItemManagerKt")

package com.selvivex.ui.sections

import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType

/**
 * Advertorials are always flagged as advertisements; other types use isAdvertorialTeaser, where
 * null counts as false. In the fallback branch a non-null template alone decides the comment flag:
 * template "Standard" with contentLayout "Meinung" gives false. Only a null template lets
 * contentLayout decide, and both null give false.
 */
fun ContentItemDto.toArticleSectionItem(type: Int, capHorizontal: Boolean = false, bookmarked: Boolean = false) = when (contentType) {
  ContentType.ADVERTORIAL -> {
    RessortArticleSectionItem(
      item = this,
      advertisement = true,
      placement = options?.placement,
      label = fields?.label,
      horizontalCap = capHorizontal,
      bookmarked = bookmarked,
      type = type
    )
  }
  ContentType.VIDEO -> {
    RessortArticleSectionItem(
      item = this,
      video = true,
      advertisement = fields?.isAdvertorialTeaser == true,
      placement = options?.placement,
      label = fields?.label,
      horizontalCap = capHorizontal,
      bookmarked = bookmarked,
      type = type
    )
  }
  ContentType.DIASHOW -> {
    RessortArticleSectionItem(
      item = this,
      gallery = true,
      advertisement = fields?.isAdvertorialTeaser == true,
      placement = options?.placement,
      label = fields?.label,
      horizontalCap = capHorizontal,
      bookmarked = bookmarked,
      type = type
    )
  }
  else -> RessortArticleSectionItem(
    item = this,
    comment = template?.lowercase()?.contains("meinung") ?: fields?.contentLayout?.lowercase()?.contains("meinung") ?: false,
    advertisement = fields?.isAdvertorialTeaser == true,
    placement = options?.placement,
    label = fields?.label,
    horizontalCap = capHorizontal,
    bookmarked = bookmarked,
    type = type
  )
}
