package com.smartadserver.android.library.coresdkdisplay.vast;

import java.util.List;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a VAST ad verification: its vendor, scripts, parameters and tracking events. */
public class AdVerification {
    private final String vendor;
    private final List<SCSVastAdVerificationResource> resources;
    private final String verificationParameters;
    private final List<VerificationEvent> verificationEvents;

    public AdVerification(String vendor, List<SCSVastAdVerificationResource> resources, String verificationParameters, List<VerificationEvent> verificationEvents) {
        this.vendor = vendor;
        this.resources = resources;
        this.verificationParameters = verificationParameters;
        this.verificationEvents = verificationEvents;
    }

    public String getVendor() { return vendor; }

    public List<SCSVastAdVerificationResource> getResources() { return resources; }

    public String getVerificationParameters() { return verificationParameters; }

    public List<VerificationEvent> getVerificationEvents() { return verificationEvents; }
}
