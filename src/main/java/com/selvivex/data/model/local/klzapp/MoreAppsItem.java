/*
 * One entry in a list of apps and websites, with a display name, a uri, its kind and an icon
 * resource id. Header entries serve as section titles with no link.
 */
package com.selvivex.data.model.local.klzapp;

import com.selvivex.R;

public class MoreAppsItem {
    public String appName;
    public String uri;
    public Type type;
    public int appIcon;

    public enum Type {
        App,
        Website,
        Header
    }

    /**
     * Builds a Header: empty uri and icon 0, so there is no link and no image.
     */
    public MoreAppsItem(final String appName)
    {
        this.appName = appName;
        this.uri = "";
        this.type = Type.Header;
        this.appIcon = 0;
    }

    /**
     * Falls back to the launcher icon when no icon is given.
     */
    public MoreAppsItem(final String appName, final String uri, final Type type)
    {
        this.appName = appName;
        this.uri = uri;
        this.type = type;
        this.appIcon = R.drawable.ic_launcher;
    }

    public MoreAppsItem(final String appName, final String uri, final Type type, final int appIcon)
    {
        this.appName = appName;
        this.uri = uri;
        this.type = type;
        this.appIcon = appIcon;
    }

    public int getAppIcon()
    {
        return appIcon;
    }

    public String getAppName()
    {
        return appName;
    }

    public Type getType()
    {
        return type;
    }

    public String getUri()
    {
        return uri;
    }
}
