package com.artifex.mupdf.viewer;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image view that always covers what lies behind it, so nothing underneath is drawn.
 */
public class OpaqueImageView extends ImageView {
    public OpaqueImageView(Context context) {
        super(context);
    }

    @Override
    public boolean isOpaque() {
        return true;
    }
}
