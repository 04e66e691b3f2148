package com.smartadserver.android.library.coresdkdisplay.vast;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a verification script of a VAST ad verification, with its language. */
public class SCSVastAdVerificationResource {
    public enum Type { JAVASCRIPT, OTHER }

    private final Type type;
    private final String url;

    public SCSVastAdVerificationResource(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type getType() { return type; }

    public String getUrl() { return url; }
}
