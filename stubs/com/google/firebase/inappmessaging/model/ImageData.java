// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry).
package com.google.firebase.inappmessaging.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageData {
    private final String imageUrl;
    @Nullable private final Bitmap bitmapData;

    public ImageData(@NonNull String imageUrl, @Nullable Bitmap bitmapData) {
        this.imageUrl = imageUrl;
        this.bitmapData = bitmapData;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public Bitmap getBitmapData() {
        return bitmapData;
    }
}
