/*
 * Carries the two navigation arguments of SingleImageActivity, an optional article element image
 * and a content item id that defaults to -1, and converts them to and from a Bundle or a
 * SavedStateHandle. Each direction checks at runtime whether ArticleElementImageDto is Parcelable
 * or Serializable and stores or reads the image to match, throwing UnsupportedOperationException
 * if it is neither. Reading requires the image key to be present, though its value may be null,
 * while a missing id falls back to -1.
 */
package com.selvivex.ui.article.singleimage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selvivex.data.model.remote.patron.ArticleElementImageDto
import java.io.Serializable

data class SingleImageActivityArgs(
    val articleElementImage: ArticleElementImageDto?,
    val contentItemId: Int = -1,
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("contentItemId", this.contentItemId)
        // The branch depends on the class, not on the value, so a null image is still stored under
        // its key, which lets fromBundle's presence check pass.
        if (Parcelable::class.java.isAssignableFrom(ArticleElementImageDto::class.java)) {
            bundle.putParcelable("articleElementImage", this.articleElementImage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleElementImageDto::class.java)) {
            bundle.putSerializable("articleElementImage", this.articleElementImage as Serializable?)
        } else {
            throw UnsupportedOperationException(ArticleElementImageDto::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        // Uses the same keys as toBundle, so fromSavedStateHandle reads back what is written here.
        handle.set("contentItemId", this.contentItemId)
        if (Parcelable::class.java.isAssignableFrom(ArticleElementImageDto::class.java)) {
            handle.set("articleElementImage", this.articleElementImage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleElementImageDto::class.java)) {
            handle.set("articleElementImage", this.articleElementImage as Serializable?)
        } else {
            throw UnsupportedOperationException(ArticleElementImageDto::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return handle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleImageActivityArgs {
            // Setting the class loader lets the bundle unmarshal the DTO class when it arrives as
            // a Parcelable.
            bundle.setClassLoader(SingleImageActivityArgs::class.java.classLoader)
            // contentItemId is optional: when the key is absent the result is -1, matching the
            // constructor default.
            val contentItemId: Int = if (bundle.containsKey("contentItemId")) {
                bundle.getInt("contentItemId")
            } else {
                -1
            }
            // Only the presence of the key is required; a null value passes and becomes a null
            // articleElementImage.
            if (!bundle.containsKey("articleElementImage")) {
                throw IllegalArgumentException("Required argument \"articleElementImage\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ArticleElementImageDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(ArticleElementImageDto::class.java)) {
                throw UnsupportedOperationException(ArticleElementImageDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns the stored object whether it was put as Parcelable or
            // Serializable, and the nullable cast accepts null.
            val articleElementImage = bundle.get("articleElementImage") as ArticleElementImageDto?
            return SingleImageActivityArgs(articleElementImage, contentItemId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SingleImageActivityArgs {
            // Unlike the bundle path, a key that is present but holds null throws
            // IllegalArgumentException here.
            val contentItemId: Int? = if (savedStateHandle.contains("contentItemId")) {
                savedStateHandle.get<Int?>("contentItemId")
                    ?: throw IllegalArgumentException("Argument \"contentItemId\" of type integer does not support null values")
            } else {
                -1
            }
            if (!savedStateHandle.contains("articleElementImage")) {
                throw IllegalArgumentException("Required argument \"articleElementImage\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ArticleElementImageDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(ArticleElementImageDto::class.java)) {
                throw UnsupportedOperationException(ArticleElementImageDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            val articleElementImage = savedStateHandle.get<ArticleElementImageDto?>("articleElementImage")
            // Both branches above yield an Int or throw, so contentItemId is non-null here and the
            // !! cannot fail.
            return SingleImageActivityArgs(articleElementImage, contentItemId!!)
        }
    }
}
