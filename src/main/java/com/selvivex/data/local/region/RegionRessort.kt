/*
 * Parcelable wrapper around a slash-separated ressort id string, whose first segment Region reads.
 */
package com.selvivex.data.local.region

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionRessort(val id: String) : Parcelable
