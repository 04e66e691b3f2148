/*
 * Reads and writes safe-parcel objects whose payload is a single bundle under field id 1.
 * createFromParcel walks the field headers up to the object's end, keeps field 1 and skips all
 * others, then builds the value from the bundle. writeBundleParcel writes the matching header,
 * that one field and the length.
 */
package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Reads a value whose one field (1) is a bundle from a safe parcel; [writeBundleParcel] writes it.
 */
abstract class BundleParcelCreator<T>(private val create: (Bundle) -> T) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        // end is the absolute position where this object's fields stop; both the loop and
        // ensureAtEnd rely on it.
        val end = SafeParcelReader.validateObjectHeader(source)
        var bundle: Bundle? = null
        while (source.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(source)
            if (SafeParcelReader.getFieldId(header) == 1) {
                // If field 1 appears twice, the last one read wins.
                bundle = SafeParcelReader.createBundle(source, header)
            } else {
                SafeParcelReader.skipUnknownField(source, header)
            }
        }
        SafeParcelReader.ensureAtEnd(source, end)
        // A parcel without field 1 still yields a value, built on an empty bundle rather than on
        // null.
        return create(bundle ?: Bundle())
    }
}

internal fun writeBundleParcel(bundle: Bundle, dest: Parcel) {
    val start = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeBundle(dest, 1, bundle, false)
    SafeParcelWriter.finishObjectHeader(dest, start)
}
