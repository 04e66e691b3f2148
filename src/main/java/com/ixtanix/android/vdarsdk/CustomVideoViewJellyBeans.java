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
    private ParcelFileDescriptor mVideoDup;

    public CustomVideoViewJellyBeans(Context context) {
        super(context);
    }

    /**
     * Plays the file behind an open descriptor, through its /proc path.
     */
    public void setVideoFD(FileDescriptor fd) {
        try {
            ParcelFileDescriptor dup = ParcelFileDescriptor.dup(fd);
            ParcelFileDescriptor previous = mVideoDup;
            mVideoDup = dup;
            setVideoPath("/proc/self/fd/" + dup.getFd());
            if (previous != null) {
                previous.close();
            }
        } catch (IOException e) {
            android.util.Log.e("CustomVideoView", "Unable to play the file", e);
        }
    }

    /**
     * The player reopens the /proc path whenever its surface comes back, so the duplicate stays
     * open while the view is shown and is closed only when the view goes away.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mVideoDup != null) {
            try {
                mVideoDup.close();
            } catch (IOException e) {
            }
            mVideoDup = null;
        }
    }
}
