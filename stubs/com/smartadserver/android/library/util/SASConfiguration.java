package com.smartadserver.android.library.util;

import android.content.Context;

import com.smartadserver.android.library.coresdkdisplay.components.remoteconfig.SCSRemoteConfigManager;
import com.smartadserver.android.library.coresdkdisplay.util.SCSConfiguration;

import java.util.Map;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the display SDK's configuration, set up once with the site id and the ad server's base url. */
public final class SASConfiguration extends SCSConfiguration {
    private static SASConfiguration instance;

    public static synchronized SASConfiguration getSharedInstance() {
        if (instance == null) instance = new SASConfiguration();
        return instance;
    }

    public void configure(Context context, int siteId, String baseUrl) {
        this.baseUrl = baseUrl;
        initialize(context.getApplicationContext(), siteId, new SCSRemoteConfigManager(this, baseUrl + "/config"));
    }

    @Override
    public void applyConfig(Map data, Map mockedUrlsMap) {
        applyRemoteConfig(data, mockedUrlsMap, null, 0);
    }
}
