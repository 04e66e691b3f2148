/*
 * Ad formats paired with int codes. A map filled when the enum loads lets fromValue turn a code
 * back into a constant, with unknown codes giving UNKNOWN: fromValue(2) returns REWARDED_VIDEO and
 * fromValue(7) returns UNKNOWN.
 */
package com.smartadserver.android.library.model;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * <p>
 * This enum represent the different formats an ad can have.
 * </p>
 */
@Keep
public enum SASFormatType {
    UNKNOWN(-1),
    BANNER(0),
    INTERSTITIAL(1),
    REWARDED_VIDEO(2),
    NATIVE(3);

    public static HashMap valueMap = new HashMap();

    static {
        // Enum constants are created before this static block runs, so values() is complete here;
        // keys are autoboxed Integers, which fromValue's int lookup also produces.
        for (SASFormatType value : values())
            valueMap.put(value.getValue(), value);
    }

    private final int value;

    public static SASFormatType[] getAll() {
        return new SASFormatType[]{UNKNOWN, BANNER, INTERSTITIAL, REWARDED_VIDEO, NATIVE,};
    }

    public static SASFormatType fromValue(int value) {
        SASFormatType type = (SASFormatType) valueMap.get(value);
        return type == null ? SASFormatType.UNKNOWN : type;
    }

    private SASFormatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
