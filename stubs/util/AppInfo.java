package util;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the app's custom id and name that the publisher set for the SDK. */
public final class AppInfo {
    private static AppInfo instance;

    private String appCustomId = "";
    private String appCustomName = "";

    public static synchronized AppInfo getSharedInstance() {
        if (instance == null) instance = new AppInfo();
        return instance;
    }

    public String getAppCustomId() { return appCustomId; }

    public void setAppCustomId(String appCustomId) { this.appCustomId = appCustomId == null ? "" : appCustomId; }

    public String getAppCustomName() { return appCustomName; }

    public void setAppCustomName(String appCustomName) { this.appCustomName = appCustomName == null ? "" : appCustomName; }
}
