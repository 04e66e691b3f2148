/*
 * Pairs a start poster image path with its content item, made Parcelable through @Parcelize.
 */
package com.selvivex.data.model.remote.startposter

import android.os.Parcelable

import com.selvivex.data.model.local.article.ContentItem

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StartPosterResponse(
    val imagePath: String,
    val item: ContentItem
) : Parcelable
