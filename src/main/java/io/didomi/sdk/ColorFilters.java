/*
 * Wraps the BlendModeColorFilter constructor, pairing a color int with a blend mode; BlendMode
 * requires API level 29 or later.
 */
package io.didomi.sdk;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

import androidx.annotation.NonNull;

public abstract class ColorFilters {
    public static BlendModeColorFilter createColorFilter(int color, @NonNull BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
