/*
 * Runs a one-shot startup sequence for the library: logging, settings, request headers, resources
 * and files, then the service handlers and features a subclass chooses. init calls these steps in
 * a fixed order inside one try block, so the first exception stops the rest and goes to the
 * optional callback with success false. Subclasses must supply setupServiceHandlers and may
 * override setupFeatures and initHeaderProvider. The add methods pass registrations on to shared
 * singletons.
 */
package com.valtalia.enews.application;

import android.content.Context;

import com.valtalia.enews.activities.articleview.FontSizeHandler;
import com.valtalia.enews.api.CCIHeaderProvider;
import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.external.serviceapi.LibServiceHandler;
import com.valtalia.enews.features.internal.FeaturesController;
import com.valtalia.enews.features.internal.ISDKFeature;
import com.valtalia.enews.protocol.http.DownloadInitializer;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.logger.TimberUtils;

import java.util.Collections;
import java.util.Map;

public abstract class  CCIApplication {

    public interface InitializationCallback {
        void onInitializationFinished(boolean success, Exception e);
    }

    /**
     * Steps run in the order shown: setupServiceHandlers adds services before
     * ExternalLibServiceHandler.initialize runs, and setupFeatures runs last.
     */
    public void init(Context applicationContext, InitializationCallback initCb) {
        try {
            initLogger();

            // Load the settings xml into the settings holder.
            CCISettingsManager.INSTANCE.init(applicationContext);

            //Initialize the header provider
            initHeaderProvider();

            // Initialize CCILib
            initCCILib(applicationContext);

            setupServiceHandlers();
            ExternalLibServiceHandler.INSTANCE.initialize(applicationContext);
            setupFeatures();
            // A null callback is allowed, and then both success and failure are silent.
            if(initCb != null) {
                initCb.onInitializationFinished(true, null);
            }
        } catch (Exception e) {
            // Any Exception from any step skips the remaining steps and is reported with success
            // false when a callback is given.
            if(initCb != null){
                initCb.onInitializationFinished(false, e);
            }
        }
    }

    /**
     * Same as the two-argument form with no callback, so a failure here goes unreported.
     */
    public void init(Context applicationContext) {
        init(applicationContext, null);
    }

    private void initCCILib(final Context applicationContext) {
        // Add all package resources to the android resource manager so the areas
        // know where to find package resources. They won't have the context for themselves.
        CCIeNewsAndroidResourceManager.getInstance().init(applicationContext);

        FileManager.getInstance().initialize(applicationContext);

        // Download cleanup, the IssueManager singleton and the font-size CSS are set up only when
        // FileManager reports an SD card; without one, init still goes on and can succeed.
        if (FileManager.getInstance().hasSDCard()) {
            // Initialize all download related manager instances.
            DownloadInitializer.cleanup();
            // Called only to create the singleton; the returned instance is dropped.
            IssueManager.getInstance();

            FontSizeHandler.createFontSizesCssIfNotExists();
        }
    }

    private void initLogger(){

        //Configure timber logger
        TimberUtils.configTimber();
    }

    /**
     * Empty hook that init calls last; subclasses override it and call addFeature for each
     * feature.
     */
    public void  setupFeatures()
    {

    }

    public void addFeature(ISDKFeature feature)
    {
        FeaturesController.INSTANCE.registerFeature(feature);
    }

    /**
     * Called from init; subclasses register their handlers here through addService or
     * addServiceForMainActivity.
     */
    public abstract  void setupServiceHandlers();

    public void addService(LibServiceHandler serviceHandler)
    {
        ExternalLibServiceHandler.INSTANCE.addService(serviceHandler);
    }

    public void addServiceForMainActivity(LibServiceHandler serviceHandler) {
        ExternalLibServiceHandler.INSTANCE.addServiceForMainActivity(serviceHandler);
    }

    /**
     * The default provider returns empty maps from both getHeaders and refreshHeaders, so requests
     * get no extra headers; a subclass can override this to install its own.
     */
    public void initHeaderProvider()
    {
        CCIAccessProtocolManager.INSTANCE.setHeaderProvider(new CCIHeaderProvider() {
            @Override
            public Map<String, String> getHeaders(String s) {
                return Collections.emptyMap();
            }

            @Override
            public Map<String, String> refreshHeaders(String s) {
                return Collections.emptyMap();
            }
        });
    }

}
