/*
 * Lazily creates one shared instance whose debug flag, version name and revision come by
 * reflection from the package's BuildConfig constants. All three fields are looked up before any
 * value is copied, so a missing field leaves every default. If a later step fails, the values
 * copied before it are kept.
 */
package com.smartadserver.android.library.coresdkdisplay.util;

import java.lang.reflect.Field;

public class LibraryInfo implements VersionProvider {

    public static LibraryInfo instance;

    public Boolean debugEnabled = false;
    public String versionName = "Not Applicable";
    public String revisionNumber = "0edc738";

    /**
     * Synchronized so that threads racing on the first call build and fill only one instance.
     */
    public static synchronized LibraryInfo getInstance() {
        if (instance == null) {
            instance = new LibraryInfo();

            try {
                // retrieve the BuildConfig values of the Core SDK package
                Class debugClass = Class.forName("com.smartadserver.android.library.coresdkdisplay.BuildConfig");
                Field debugField = debugClass.getDeclaredField("DEBUG");
                Field versionNameField = debugClass.getDeclaredField("CORE_VERSION_NAME");
                Field revisionNumberField = debugClass.getDeclaredField("REVISION_NUMBER");

                // Static fields ignore the object passed to get, but this creation must still
                // succeed or every default stays.
                Object buildConfigInstance = debugClass.newInstance();
                instance.debugEnabled = (boolean) debugField.get(buildConfigInstance);
                instance.versionName = (String) versionNameField.get(buildConfigInstance);
                instance.revisionNumber = (String) revisionNumberField.get(buildConfigInstance);
            } catch (Exception e) {
                // do nothing.
            }
        }

        return instance;
    }

    public String getLibraryName() {
        return "SCSLibrary";
    }

    @Override
    public String getVersion() {
        return versionName;
    }

    public String getRevisionNumber() {
        return revisionNumber;
    }

    public boolean isDebug() {
        return debugEnabled;
    }
}
