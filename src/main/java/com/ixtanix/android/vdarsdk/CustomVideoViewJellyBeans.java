package com.ixtanix.android.vdarsdk;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.widget.VideoView;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * The movie player's video view, which can also play an open file (such as a movie inside the
 * content package).
 */
public class CustomVideoViewJellyBeans extends VideoView {
    public CustomVideoViewJellyBeans(Context context) {
        super(context);
    }

    /**
     * Plays the file behind an open descriptor, through its /proc path.
     */
    public void setVideoFD(FileDescriptor fd) {
        try {
            ParcelFileDescriptor dup = ParcelFileDescriptor.dup(fd);
            setVideoPath("/proc/self/fd/" + dup.getFd());
        } catch (IOException e) {
            android.util.Log.e("CustomVideoView", "Unable to play the file", e);
        }
    }
}
