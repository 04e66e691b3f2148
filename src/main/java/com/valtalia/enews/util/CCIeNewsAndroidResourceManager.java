package com.valtalia.enews.util;

import android.content.Context;

/**
 * Gives SDK classes that have no context of their own the application context and its string
 * resources by name.
 */
public final class CCIeNewsAndroidResourceManager {
    private static final CCIeNewsAndroidResourceManager instance = new CCIeNewsAndroidResourceManager();
    private Context context;

    private CCIeNewsAndroidResourceManager() {
    }

    public static CCIeNewsAndroidResourceManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * The string resource of that name formatted with args, or defaultValue when there is no
     * context or no such string.
     */
    public String getString(String name, String args, String defaultValue) {
        if (context == null || name == null) {
            return defaultValue;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return defaultValue;
        }
        return args == null ? context.getString(id) : context.getString(id, args);
    }
}
