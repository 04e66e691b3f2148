/*
 * Carries the arguments of a single-ressort screen and converts them to and from a Bundle or a
 * SavedStateHandle. The two writers store each field under its own key. The two readers look up
 * the same keys and rebuild the class, so key names must match on both sides. When reading, the
 * ressort, ressortId and tag keys must exist, though their values may be null; titleOverride may
 * be absent and then becomes false. Ressort and TagItem are stored as Parcelable if their classes
 * implement it and as Serializable otherwise; any other class makes each method throw
 * UnsupportedOperationException.
 */
package com.selvivex.ui.ressort

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.remote.tags.TagItem
import java.io.Serializable

/**
 * Ressort, ressortId and tag are nullable but have no defaults, so callers must pass them
 * explicitly; only titleOverride defaults to false, which matches the fallback in both readers.
 */
data class SingleRessortFragmentArgs(
    val ressort: Ressort?,
    val ressortId: String?,
    val tag: TagItem?,
    val titleOverride: Boolean = false
): NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the value, so a null ressort still takes the
    // Parcelable branch and is written as a null entry; the key then exists, which the readers
    // require.
    if (Parcelable::class.java.isAssignableFrom(Ressort::class.java)) {
      result.putParcelable("ressort", this.ressort as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Ressort::class.java)) {
      result.putSerializable("ressort", this.ressort as Serializable?)
    } else {
      throw UnsupportedOperationException("${Ressort::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString and putBoolean store a null ressortId and a false flag like any other value, so
    // these keys exist after this call.
    result.putString("ressortId", this.ressortId)
    result.putBoolean("titleOverride", this.titleOverride)
    if (Parcelable::class.java.isAssignableFrom(TagItem::class.java)) {
      result.putParcelable("tag", this.tag as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TagItem::class.java)) {
      result.putSerializable("tag", this.tag as Serializable?)
    } else {
      throw UnsupportedOperationException("${TagItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same keys with the same Parcelable or Serializable choice as toBundle, so
   * fromSavedStateHandle can read the handle back; titleOverride is stored as a boxed Boolean.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Ressort::class.java)) {
      result.set("ressort", this.ressort as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Ressort::class.java)) {
      result.set("ressort", this.ressort as Serializable?)
    } else {
      throw UnsupportedOperationException("${Ressort::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("ressortId", this.ressortId)
    result.set("titleOverride", this.titleOverride)
    if (Parcelable::class.java.isAssignableFrom(TagItem::class.java)) {
      result.set("tag", this.tag as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TagItem::class.java)) {
      result.set("tag", this.tag as Serializable?)
    } else {
      throw UnsupportedOperationException("${TagItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SingleRessortFragmentArgs {
      // The loader is set before any read so that Parcelable values of this module's classes are
      // unmarshalled with this class's loader.
      bundle.setClassLoader(SingleRessortFragmentArgs::class.java.classLoader)
      val __ressort : Ressort?
      if (bundle.containsKey("ressort")) {
        if (Parcelable::class.java.isAssignableFrom(Ressort::class.java) ||
            Serializable::class.java.isAssignableFrom(Ressort::class.java)) {
          // A key stored with a null value passes containsKey and yields a null ressort; only a
          // missing key throws below.
          __ressort = bundle.get("ressort") as Ressort?
        } else {
          throw UnsupportedOperationException("${Ressort::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ressort\" is missing and does not have an android:defaultValue")
      }
      val __ressortId : String?
      if (bundle.containsKey("ressortId")) {
        __ressortId = bundle.getString("ressortId")
      } else {
        throw IllegalArgumentException("Required argument \"ressortId\" is missing and does not have an android:defaultValue")
      }
      // This is the only optional argument, and an absent key gives false. For example, a Bundle
      // with ressort, ressortId and tag but no titleOverride gives args with titleOverride =
      // false, while one without tag throws IllegalArgumentException.
      val __titleOverride : Boolean
      if (bundle.containsKey("titleOverride")) {
        __titleOverride = bundle.getBoolean("titleOverride")
      } else {
        __titleOverride = false
      }
      val __tag : TagItem?
      if (bundle.containsKey("tag")) {
        if (Parcelable::class.java.isAssignableFrom(TagItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TagItem::class.java)) {
          __tag = bundle.get("tag") as TagItem?
        } else {
          throw UnsupportedOperationException("${TagItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
      }
      // The keys are read in a different order, but the constructor takes tag before
      // titleOverride, so the positional order here must follow the declaration.
      return SingleRessortFragmentArgs(__ressort, __ressortId, __tag, __titleOverride)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SingleRessortFragmentArgs {
      val __ressort : Ressort?
      if (savedStateHandle.contains("ressort")) {
        if (Parcelable::class.java.isAssignableFrom(Ressort::class.java) ||
            Serializable::class.java.isAssignableFrom(Ressort::class.java)) {
          __ressort = savedStateHandle.get("ressort")
        } else {
          throw UnsupportedOperationException("${Ressort::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ressort\" is missing and does not have an android:defaultValue")
      }
      val __ressortId : String?
      if (savedStateHandle.contains("ressortId")) {
        __ressortId = savedStateHandle.get("ressortId")
      } else {
        throw IllegalArgumentException("Required argument \"ressortId\" is missing and does not have an android:defaultValue")
      }
      // Bundle.getBoolean yields a primitive, but a SavedStateHandle can hold null under an
      // existing key. The value is therefore read as Boolean?, and a stored null is rejected
      // instead of being turned into false.
      val __titleOverride : Boolean?
      if (savedStateHandle.contains("titleOverride")) {
        __titleOverride = savedStateHandle.get("titleOverride")
        if (__titleOverride == null) {
          throw IllegalArgumentException("Argument \"titleOverride\" of type boolean does not support null values")
        }
      } else {
        __titleOverride = false
      }
      val __tag : TagItem?
      if (savedStateHandle.contains("tag")) {
        if (Parcelable::class.java.isAssignableFrom(TagItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TagItem::class.java)) {
          __tag = savedStateHandle.get("tag")
        } else {
          throw UnsupportedOperationException("${TagItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
      }
      return SingleRessortFragmentArgs(__ressort, __ressortId, __tag, __titleOverride)
    }
  }
}
