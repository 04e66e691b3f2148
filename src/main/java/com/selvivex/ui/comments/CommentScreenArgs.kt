/*
 * Carries two navigation arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the same keys, "articleId" and "isPremium". Both readers require the articleId key to be
 * present, though its value may be null, and fall back to true for a missing isPremium, matching
 * the constructor default.
 */
package com.selvivex.ui.comments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CommentScreenArgs(
    val articleId: String?,
    val isPremium: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString(
                "articleId",
                this@CommentScreenArgs.articleId
            )

            putBoolean(
                "isPremium",
                this@CommentScreenArgs.isPremium
            )

        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(
            "articleId",
            this@CommentScreenArgs.articleId
        )

        result.set(
            "isPremium",
            this@CommentScreenArgs.isPremium
        )

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentScreenArgs {
            // Sets the loader the bundle uses when unparcelling its values, before any value is
            // read.
            bundle.classLoader = CommentScreenArgs::class.java.classLoader
            return CommentScreenArgs(
                articleId = if (bundle.containsKey("articleId")) {
                    // A present key holding null gives articleId = null, which the nullable field
                    // accepts; only a missing key throws.
                    bundle.getString("articleId")
                } else {
                    throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
                },

                isPremium = if (bundle.containsKey("isPremium")) {
                    bundle.getBoolean("isPremium")
                } else {
                    true
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommentScreenArgs {
            return CommentScreenArgs(
                articleId = if (savedStateHandle.contains("articleId")) {
                    savedStateHandle.get<String>("articleId")
                } else {
                    throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
                },

                isPremium = if (savedStateHandle.contains("isPremium")) {
                    // A present key may still hold null, which is rejected here, unlike articleId,
                    // because isPremium is a non-null Boolean.
                    savedStateHandle.get<Boolean>("isPremium") ?: throw IllegalArgumentException("Argument \"isPremium\" of type boolean does not support null values")
                } else {
                    true
                }
            )
        }
    }
}
