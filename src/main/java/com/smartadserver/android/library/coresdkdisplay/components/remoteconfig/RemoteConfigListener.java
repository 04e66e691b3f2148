/*
 * Callbacks for remote configuration loading: a loaded config, parsed parameters split into valid
 * values and errors, or a failure.
 */
package com.smartadserver.android.library.coresdkdisplay.components.remoteconfig;

import java.util.Map;

public interface RemoteConfigListener {
        void onConfigLoaded(SCSRemoteConfig config);

        void onConfigParsed(Map<String, Object> validParams, Map<String, Object> errors);

        void onError(Exception e);
    }
