/*
 * Carries the five navigation arguments of a web screen and converts them to and from a Bundle and
 * a SavedStateHandle under the same five string keys. toBundle and toSavedStateHandle write every
 * key, including a null title or html. That lets fromBundle and fromSavedStateHandle, which
 * require each key to be present, read that output back into an equal object. The readers check
 * keys in the order title, url, html, shareEnabled, commentEnabled and throw
 * IllegalArgumentException at the first key that is missing or has a forbidden null.
 */
package com.selvivex.ui.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
  val title: String?,
  val url: String,
  val html: String?,
  val shareEnabled: Boolean,
  val commentEnabled: Boolean
) : NavArgs {
  /**
   * putString with a null value still creates the key. So WebFragmentArgs(null, "u", null, true,
   * false) round-trips through fromBundle without hitting the missing-key errors.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("url", this.url)
    result.putString("html", this.html)
    result.putBoolean("shareEnabled", this.shareEnabled)
    result.putBoolean("commentEnabled", this.commentEnabled)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("url", this.url)
    result.set("html", this.html)
    result.set("shareEnabled", this.shareEnabled)
    result.set("commentEnabled", this.commentEnabled)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebFragmentArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.classLoader = WebFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // The url is the only string argument that rejects a stored null.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __html : String?
      if (bundle.containsKey("html")) {
        __html = bundle.getString("html")
      } else {
        throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
      }
      val __shareEnabled : Boolean
      if (bundle.containsKey("shareEnabled")) {
        // The key's presence is checked, but getBoolean returns false when the stored value is
        // null or not a boolean. A null therefore becomes false here, whereas fromSavedStateHandle
        // throws.
        __shareEnabled = bundle.getBoolean("shareEnabled")
      } else {
        throw IllegalArgumentException("Required argument \"shareEnabled\" is missing and does not have an android:defaultValue")
      }
      val __commentEnabled : Boolean
      if (bundle.containsKey("commentEnabled")) {
        __commentEnabled = bundle.getBoolean("commentEnabled")
      } else {
        throw IllegalArgumentException("Required argument \"commentEnabled\" is missing and does not have an android:defaultValue")
      }

      return WebFragmentArgs(__title, __url, __html, __shareEnabled, __commentEnabled)
    }

    /**
     * This mirrors fromBundle but reads typed values from the handle. It needs no class loader
     * step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __html : String?
      if (savedStateHandle.contains("html")) {
        __html = savedStateHandle["html"]
      } else {
        throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
      }
      // The boolean is declared nullable because the handle's lookup can return null. It is then
      // checked so that only a non-null value reaches the constructor.
      val __shareEnabled : Boolean?
      if (savedStateHandle.contains("shareEnabled")) {
        __shareEnabled = savedStateHandle["shareEnabled"]
        if (__shareEnabled == null) {
          throw IllegalArgumentException("Argument \"shareEnabled\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shareEnabled\" is missing and does not have an android:defaultValue")
      }
      val __commentEnabled : Boolean?
      if (savedStateHandle.contains("commentEnabled")) {
        __commentEnabled = savedStateHandle["commentEnabled"]
        if (__commentEnabled == null) {
          throw IllegalArgumentException("Argument \"commentEnabled\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commentEnabled\" is missing and does not have an android:defaultValue")
      }

      // By this point every key has been found, and url, shareEnabled and commentEnabled are known
      // to be non-null.
      return WebFragmentArgs(__title, __url, __html, __shareEnabled, __commentEnabled)
    }
  }
}
