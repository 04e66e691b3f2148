/*
 * Holds the IAB data processings as one sealed base with three subclasses that differ only in
 * their runtime class. The base writes its six fields to a Parcel, and each subclass's CREATOR
 * reads them back through that subclass's constructor using the shared Creator. Equality goes by
 * runtime class and id.
 */
package io.didomi.sdk.models

import android.os.Parcel
import android.os.Parcelable
import io.didomi.sdk.DataProcessing

/**
 * Special features, special purposes and features of the IAB vendor list: items the notice lists
 * but the user cannot refuse one by one (except special features, which become purposes).
 */
sealed class IabDataProcessing(
    override val id: String,
    override val iabId: String?,
    override var name: String,
    override var description: String,
    override var descriptionLegal: String?,
    override var illustrations: List<String>?
) : DataProcessing {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel; swapping two writes
     * would mix up the fields when read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(iabId)
        out.writeString(name)
        out.writeString(description)
        out.writeString(descriptionLegal)
        out.writeStringList(illustrations)
    }

    /**
     * Two processings are equal only with the same class and id, so a SpecialPurpose and a Feature
     * that both have id "1" differ; hashCode uses the id alone, which stays consistent with this.
     */
    override fun equals(other: Any?) = other is IabDataProcessing && other.javaClass == javaClass && other.id == id

    override fun hashCode() = id.hashCode()

    internal class Creator<T>(private val make: (String, String?, String, String, String?, List<String>?) -> T) :
        Parcelable.Creator<T> {
        // id, name and description are non-null properties, hence the !! on their reads.
        override fun createFromParcel(p: Parcel): T =
            make(p.readString()!!, p.readString(), p.readString()!!, p.readString()!!, p.readString(), p.createStringArrayList())

        // A throwaway instance built from empty values gives the subclass's runtime class, which
        // is needed to create a typed array of the requested size.
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> =
            java.lang.reflect.Array.newInstance((make("", null, "", "", null, null) as Any).javaClass, size) as Array<T?>
    }
}

class SpecialFeature(
    id: String, iabId: String?, name: String, description: String, descriptionLegal: String?, illustrations: List<String>?
) : IabDataProcessing(id, iabId, name, description, descriptionLegal, illustrations) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialFeature> = Creator(::SpecialFeature)
    }
}

class SpecialPurpose(
    id: String, iabId: String?, name: String, description: String, descriptionLegal: String?, illustrations: List<String>?
) : IabDataProcessing(id, iabId, name, description, descriptionLegal, illustrations) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialPurpose> = Creator(::SpecialPurpose)
    }
}

class Feature(
    id: String, iabId: String?, name: String, description: String, descriptionLegal: String?, illustrations: List<String>?
) : IabDataProcessing(id, iabId, name, description, descriptionLegal, illustrations) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = Creator(::Feature)
    }
}
