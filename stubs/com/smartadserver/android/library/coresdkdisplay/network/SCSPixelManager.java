package com.smartadserver.android.library.coresdkdisplay.network;

import android.content.Context;

import com.smartadserver.android.library.coresdkdisplay.util.CoreUtils;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import java.io.IOException;

import http.PixelCaller;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for the Smart AdServer SDK (not served by any registry): calls tracking pixels with a GET and forgets the answer; a failed call is tried once more if asked. */
public final class SCSPixelManager implements PixelCaller {
    private static SCSPixelManager instance;

    public static synchronized void init(Context context) {
        if (instance == null) instance = new SCSPixelManager();
    }

    public static synchronized SCSPixelManager getInstance(Context context) {
        init(context);
        return instance;
    }

    public static synchronized SCSPixelManager getInstance() {
        if (instance == null) instance = new SCSPixelManager();
        return instance;
    }

    @Override
    public void sendPixel(String url, boolean retryOnFailure) {
        if (url == null || url.isEmpty()) return;
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            SCSLog.getSharedInstance().logWarning("SCSPixelManager", "invalid pixel url " + url);
            return;
        }
        CoreUtils.getCookieHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retryOnFailure) sendPixel(url, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
