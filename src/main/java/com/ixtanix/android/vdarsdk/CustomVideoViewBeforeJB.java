package com.ixtanix.android.vdarsdk;

import android.content.Context;

/**
 * The movie player's video view for systems before Jelly Bean; it plays the same way.
 */
public class CustomVideoViewBeforeJB extends CustomVideoViewJellyBeans {
    public CustomVideoViewBeforeJB(Context context) {
        super(context);
    }
}
