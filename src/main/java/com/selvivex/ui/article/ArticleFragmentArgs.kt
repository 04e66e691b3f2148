/*
 * Carries a nullable tracking path and an article id to an article screen, converting them to and
 * from a Bundle or a SavedStateHandle under matching key strings. The tracking path key must be
 * present in either source, though its value may be null. A missing article id falls back to -1,
 * the same as the constructor default.
 */
package com.selvivex.ui.article

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class ArticleFragmentArgs(
    val trackingPath: String?,
    val articleId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val _bundle = Bundle()
        // A null path is still written under its key, so fromBundle later finds the key and
        // accepts the null value.
        _bundle.putString("trackingPath", this.trackingPath)
        _bundle.putInt("articleId", this.articleId)
        return _bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val _savedStateHandle = SavedStateHandle()
        _savedStateHandle["trackingPath"] = this.trackingPath
        _savedStateHandle["articleId"] = this.articleId
        return _savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            val __trackingPath : String?
            if (bundle.containsKey("trackingPath")) {
                __trackingPath = bundle.getString("trackingPath")
            } else {
                throw IllegalArgumentException("Required argument \"trackingPath\" is missing and does not have an android:defaultValue")
            }
            val __articleId : Int
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getInt("articleId")
            } else {
                __articleId = -1
            }
            return ArticleFragmentArgs(__trackingPath, __articleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleFragmentArgs {
            val __trackingPath : String?
            if (savedStateHandle.contains("trackingPath")) {
                __trackingPath = savedStateHandle["trackingPath"]
            } else {
                throw IllegalArgumentException("Required argument \"trackingPath\" is missing and does not have an android:defaultValue")
            }
            val __articleId : Int
            if (savedStateHandle.contains("articleId")) {
                // A key that is present but holds null is rejected, because articleId is a
                // non-null Int; an absent key still gives -1.
                __articleId = savedStateHandle["articleId"] ?: throw IllegalArgumentException("Argument \"articleId\" of type integer does not support null values")
            } else {
                __articleId = -1
            }
            return ArticleFragmentArgs(__trackingPath, __articleId)
        }
    }
}
