package utils;

/** Stand-in for the Smart AdServer SDK (not served by any registry): splits the space-separated tracking urls of an ad element. */
public final class UrlSplitter {
    private UrlSplitter() {
    }

    public static String[] splitUrls(String urls) {
        if (urls == null || urls.trim().isEmpty()) return new String[0];
        return urls.trim().split("\\s+");
    }
}
