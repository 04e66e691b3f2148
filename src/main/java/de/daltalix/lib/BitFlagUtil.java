/*
 * Finds four-character hex fields in a flag string from where an index sits in a list, and tests
 * two bits of field 730.
 */
package de.daltalix.lib;

import java.util.List;

public abstract class BitFlagUtil {

    public static String getHexSegment(final String bitFlags, final List<Integer> v2bitFlagPosArray, final int index) {
        final int posIndex = v2bitFlagPosArray.indexOf(index);

        if (posIndex == -1) {
            return null;
        }

        // Each field is four characters after a two-character prefix, so list position 1 gives
        // substring(6, 10).
        int position = posIndex * 4;
        position = position + 2;

        return bitFlags.substring(position, position + 4);
    }

    public static boolean isFlagSet(String bitFlags, List<Integer> v2BitFlagPosArray) {
        String hex = getHexSegment(bitFlags, v2BitFlagPosArray, 730);
        if (hex == null) {
            return true;
        } else {
            int intval = Integer.parseInt(hex, 16);
            // Bits 0 and 7 give a mask of 129, and both bits must be set; a field missing from the
            // list counts as set.
            int bitmask = (int) Math.pow(2, 0) + (int) Math.pow(2, 7);
            return (intval & bitmask) == bitmask;
        }
    }
}
